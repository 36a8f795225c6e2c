/*
 * A type with no fields or methods; instances carry no data.
 */
package com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse;

public class FonepayPaymentResponse {
}
