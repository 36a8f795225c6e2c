package com.mitavel.mdabali.communication;

/** A host that closes the tab an inner screen was opened in. */
public interface TabCloseListener {
}
