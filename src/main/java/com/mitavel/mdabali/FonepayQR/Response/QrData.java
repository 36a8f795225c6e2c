/*
 * An empty type with no fields or methods, holding no data.
 */
package com.mitavel.mdabali.FonepayQR.Response;

public class QrData {
}
