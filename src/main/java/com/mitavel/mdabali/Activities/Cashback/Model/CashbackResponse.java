/*
 * An empty reply type with no fields; it carries no data.
 */
package com.mitavel.mdabali.Activities.Cashback.Model;

public class CashbackResponse {
}
