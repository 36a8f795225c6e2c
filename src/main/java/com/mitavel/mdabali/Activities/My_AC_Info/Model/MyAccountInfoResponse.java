/*
 * An empty public class: it holds no data and defines no methods.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.Model;

public class MyAccountInfoResponse {
}
