/*
 * Exercises the information and support screens as a signed-in customer. These cover institution
 * details and branches, exchange rates and share prices, news, help videos, security tips,
 * documents, suggestions with their conversation threads, app feedback, push notifications and the
 * Nepali language switch. The checks read what the screens show, what the server's bank records
 * hold, and the intents the app sends out, which arrive in the sent list.
 */
package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.ChatbotActivity;
import com.mitavel.mdabali.Activities.InnerActivity.AboutCooperativeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.BranchlistActivity;
import com.mitavel.mdabali.Activities.InnerActivity.DetailNewsActivity;
import com.mitavel.mdabali.Activities.InnerActivity.ForexActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NewsAndEventActivity;
import com.mitavel.mdabali.Activities.InnerActivity.StockMarketActivity;
import com.mitavel.mdabali.Activities.InnerActivity.SuggestionBoxActivity;
import com.mitavel.mdabali.Activities.Settings.SetupActivity;
import com.mitavel.mdabali.Activities.documents.DocumentListActivity;
import com.mitavel.mdabali.Activities.feedbackOnApp.FeedbackOnAppActivity;
import com.mitavel.mdabali.Activities.helpVideo.HelpVideoActivity;
import com.mitavel.mdabali.Activities.securityTips.SecurityTipsActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Notification.NotificationActivity;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Before;
import org.junit.Test;

/** J33-J40: information and support screens against the bank stand-in, as a signed-in customer. */
public class InformationTest extends AppTestBase {

    /**
     * Saves a registered customer and a logged-in flag before each test, so screens started
     * directly open as that customer without a sign-in step.
     */
    @Before
    public void signedIn() {
        GlobalState.singleton.setPrefsValidUserInfo(new Gson().toJson(new RegisterReturn("Ram Thapa", "9841000002", "C1002")), 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Counts items whether the view is a ListView or a RecyclerView; any other view type fails the
     * cast.
     */
    private int count(String id) {
        return view(id) instanceof ListView ? ((ListView) view(id)).getCount()
                : ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    @Test
    public void aboutInstitutionDialsAndOpensBranches() {
        start(AboutCooperativeActivity.class);
        click("tv_aboutCooperative_call");
        // The call button is checked through the tel: URI of the first intent sent, not through
        // any dialer screen opening.
        assertEquals("tel:01-4000000", sent.get(0).getDataString());
        click("activity_about_cooperative_branches_button");
        top(BranchlistActivity.class);
        assertEquals("Head Office", text("head_office_name"));
        assertEquals(2, count("activity_branchlist_recyclerview"));
        click("call_btn");
        assertEquals(2, count("call_rv"));
    }

    @Test
    public void marketShowsRatesAndSearchesShares() {
        start(ForexActivity.class);
        // Expects five currency rows and four share rows, and typing "nepal" in the search field
        // must cut the four share rows to two.
        assertEquals(5, count("currencylist"));
        // The date field is checked only for its leading "20", not for a full value.
        assertTrue(text("nep_date").startsWith("20"));
        start(StockMarketActivity.class);
        assertEquals(4, count("stocklist"));
        type("et_searchStock", "nepal");
        assertEquals(2, count("stocklist"));
    }

    @Test
    public void newsOpensItsDetailAndHelpVideosAndTipsList() {
        start(NewsAndEventActivity.class);
        // Picks the second news item; its detail screen must show that item's title, and the help
        // action there must open the help screen.
        pick("news_list", 1);
        top(DetailNewsActivity.class);
        assertEquals("New branch opened", text("title"));
        click("action_help");
        top(HelpActivity.class);
        start(HelpVideoActivity.class);
        assertEquals("How to register for mobile banking", text("video_title"));
        // The video view is checked by its text, which names the video id.
        assertEquals("YouTube video mBk1Reg0001", text("help_video_vv"));
        start(SecurityTipsActivity.class);
        assertEquals(3, count("security_tips_rv"));
    }

    @Test
    public void documentOpensInPdfViewer() {
        start(DocumentListActivity.class);
        pick("document_list", 0);
        // The document is checked through the last intent sent, which must be a view action typed
        // as PDF, and the document list must still be on top afterwards.
        Intent view = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        top(DocumentListActivity.class);
    }

    @Test
    public void suggestionRefusedByTheServerIsReported() {
        // Making the suggestion route throw makes the server fail that call, so the submit
        // confirmed with the PIN must end in the network-issue toast.
        server.route("/mobilebanking/api/v2/customerQueryRequest", r -> { throw new IllegalStateException("down"); });
        start(SuggestionBoxActivity.class);
        click("suggestion_form_complaint_tab");
        pick("sp_Branches", 2);
        type("activity_suggestion_box_details_edit_text", "The ATM at the branch is out of cash.");
        click("activity_suggestion_box_submit_button");
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
        assertEquals("Server/Network Issue", toastText());
    }

    @Test
    public void helpVideosWithNoVideoListed() {
        while (server.bank.list("help_videos").size() > 0) server.bank.list("help_videos").remove(0);
        start(HelpVideoActivity.class);
        top(HelpVideoActivity.class);
        assertEquals(0, count("video_rv"));
    }

    @Test
    public void suggestionSentShowsInItsThread() {
        start(SuggestionBoxActivity.class);
        click("suggestion_form_complaint_tab");
        pick("sp_Branches", 2);
        type("activity_suggestion_box_details_edit_text", "The ATM at the branch is out of cash.");
        click("activity_suggestion_box_submit_button");
        type("et_pinOnly_pin", "11111");
        click("btn_pinOnly_confirm");
        // The PIN 11111 is refused, so the thread count stays at the one thread already held.
        // Resubmitting with 12345 then adds a second thread at index 1.
        assertEquals("a wrong PIN records nothing", 1, server.bank.list("suggestion_threads").size());
        click("activity_suggestion_box_submit_button");
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
        JsonObject thread = server.bank.list("suggestion_threads").get(1).getAsJsonObject();
        // The complaint tab is sent as MessageType "2", and the branch at spinner index 2 is sent
        // as category code "03".
        assertEquals("2", thread.get("MessageType").getAsString());
        assertEquals("03", thread.get("BranchCategoryCode").getAsString());

        start(SuggestionBoxActivity.class);
        clickText("Conversations");
        assertEquals(2, count("conversationRecyclerView"));
        pick("conversationRecyclerView", 1);
        top(ChatbotActivity.class);
        type("chatbot_reply_text", "Please refill it soon.");
        click("chatbot_send");
        assertEquals(2, count("chatbot_messages"));
        // After the reply, the opened thread must hold two messages both on screen and in the
        // server record fetched earlier: the first message and the reply.
        assertEquals(2, thread.getAsJsonArray("Conversations").size());
    }

    @Test
    public void appFeedbackListsTheCustomersFeedback() {
        start(FeedbackOnAppActivity.class);
        assertEquals(2, count("feedback_rv"));
    }

    @Test
    public void pushNotificationShowsItsMessageAndBackOpensDashboard() throws Exception {
        // A pushed message opened from its notification must land on the notification screen, and
        // that screen's back button must return to the dashboard.
        push("Festival offer");
        openNotification();
        top(NotificationActivity.class);
        assertEquals("Festival offer", text("activity_notification_message"));
        click("activity_notification_back_btn");
        top(Dashboard_V2_Activity.class);
    }

    @Test
    public void nepaliChangesTheSplashAndDashboardTexts() {
        start(SetupActivity.class);
        click("setup_nepali");
        top(SplashScreen.class);
        assertEquals("ne", GlobalState.singleton.getPrefsLanguageSelected());
        assertTrue(text("splash_text").contains("प्रयोग गर्नुहोस्"));
        // Choosing Nepali in setup returns to the splash screen in Nepali. The clock then advances
        // 3500 ms before the PIN is typed, and the dashboard labels must appear in Nepali.
        advance(3500);
        type("pin_edt", "12345");
        click("confirm_btn");
        top(Dashboard_V2_Activity.class);
        assertEquals("मोबाइल टप-अप", text("tv_topUp"));
    }
}
