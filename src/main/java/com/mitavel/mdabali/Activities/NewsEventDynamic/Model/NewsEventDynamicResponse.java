/*
 * Declares an empty public class that carries no fields or behaviour.
 */
package com.mitavel.mdabali.Activities.NewsEventDynamic.Model;

public class NewsEventDynamicResponse {
}
