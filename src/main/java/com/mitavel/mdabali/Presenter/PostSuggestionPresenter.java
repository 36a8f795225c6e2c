package com.mitavel.mdabali.Presenter;

/** The suggestion screen's presenter; the screen sends its own suggestion calls. */
public interface PostSuggestionPresenter {
}
