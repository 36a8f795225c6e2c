/*
 * Declares an empty class with no fields and no methods.
 */
package com.mitavel.mdabali.RetroFitHelper;

public class ResetPassword {
}
