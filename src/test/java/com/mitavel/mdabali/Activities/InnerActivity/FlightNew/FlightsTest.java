package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.AirlinesPassengerDetailActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.ReturnTicketDetailActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.TicketDetailActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;

import org.junit.Before;
import org.junit.Test;

/** J31 flight search and booking, J32 my bookings. */
public class FlightsTest extends AppTestBase {

    @Before
    public void signedIn() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
    }

    private void search(String from, String to) {
        click("activity_airlines_ticketing_main_from_edit_text");
        clickText(from);
        click("activity_airlines_ticketing_main_to_edit_text");
        clickText(to);
        click("activity_airlines_ticketing_main_seach_button");
    }

    @Test
    public void returnTripSearchBookThenBothLegsInMyBookings() {
        start(FlightNewActivity.class);
        click("ll_round");
        search("Kathmandu", "Pokhara");
        top(DepartureListActivity.class);
        assertEquals("2 results found", ((TextView) view("departure_list_results")).getText().toString());
        passengerEntered();
        advance(600);
        click("passenger_detail_book_btn");
        assertEquals(1, server.bank.list("flight_bookings").size());
        start(FlightBookingActivity.class);
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
        assertEquals(1, ((RecyclerView) view("activity_my_bookings_recyclerview")).getAdapter().getItemCount());
        assertEquals("Return Pokhara - Kathmandu: YT672, Rs. 4200", ((TextView) view("flight_booking_return")).getText().toString());
    }

    /** From the departure list: both legs picked, booked, and one adult passenger entered. */
    private void passengerEntered() {
        pick("departure_list_view", 0);
        pick("activity_return_flight_list_view", 0);
        top(TicketDetailActivity.class);
        click("activtiy_ticket_detail_book_flight_button");
        click("activtiy_ticket_detail_book_flight_button");
        top(AirlinesPassengerDetailActivity.class);
        clickText("Adult");
        type("fragment_main_first_name", "Ram");
        type("fragment_main_last_name", "Thapa");
        clickText("Male");
        click("fragment_main_next");
    }

    @Test
    public void leavingRightAfterNextDoesNotCrash() {
        start(FlightNewActivity.class);
        click("ll_round");
        search("Kathmandu", "Pokhara");
        passengerEntered();
        back();
        advance(600);
        top(ReturnTicketDetailActivity.class);
    }

    @Test
    public void searchWithNoFlightsShowsTheMessage() {
        start(FlightNewActivity.class);
        search("Biratnagar", "Pokhara");
        top(FlightNewActivity.class);
        assertEquals("No flights available.", toastText());
    }
}
