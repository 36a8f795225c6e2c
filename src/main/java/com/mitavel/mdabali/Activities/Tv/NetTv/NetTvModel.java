/*
 * An empty public class; nothing is declared inside it.
 */
package com.mitavel.mdabali.Activities.Tv.NetTv;

public class NetTvModel {
}
