/*
 * Subclasses the AndroidX FileProvider without changes, so it can be declared as its own content
 * provider.
 */
package com.mitavel.mdabali.Activities.viewDocument;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
