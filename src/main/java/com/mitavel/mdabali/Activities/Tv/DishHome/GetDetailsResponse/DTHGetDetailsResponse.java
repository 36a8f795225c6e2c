/*
 * An empty public class; it holds no data of its own.
 */
package com.mitavel.mdabali.Activities.Tv.DishHome.GetDetailsResponse;

public class DTHGetDetailsResponse {
}
