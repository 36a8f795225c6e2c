/*
 * Empty model class with no fields, methods or state of its own.
 */
package com.mitavel.mdabali.Activities.CentreMeeting.Model;

public class CentreMeetingResponse {
}
