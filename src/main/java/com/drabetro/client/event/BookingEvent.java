/*
 * Pairs a live's recId with its new booking state, copied by the constructor into public,
 * non-final fields.
 */
package com.drabetro.client.event;

/** A live (by its recId) was booked or its booking cancelled. */
public class BookingEvent {
    public String recId;
    public boolean isBooked;

    public BookingEvent(String recId, boolean isBooked) {
        this.recId = recId;
        this.isBooked = isBooked;
    }
}
