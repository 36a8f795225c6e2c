package com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class PurposeOfRemitResponse {
}
