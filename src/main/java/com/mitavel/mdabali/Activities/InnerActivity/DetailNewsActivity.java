/*
 * Shows one news item passed in the launching intent, putting its title on the toolbar and in a
 * text view and its content below.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mitavel.mdabali.Activities.HelpActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.NewsEvent;
import com.mitavel.mdabali.R;

public class DetailNewsActivity extends BaseActivity {
    TextView title, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        Intent i = getIntent();
        // Expects a serializable NewsEvent under "news"; if it is absent the cast yields null and
        // the getTitle call below throws.
        NewsEvent newsEvent = (NewsEvent) i.getSerializableExtra("news");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(newsEvent.getTitle());
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        title.setText(newsEvent.getTitle());
        content.setText(newsEvent.getContent());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home arrow acts as back, the help item opens HelpActivity, and other items go to
            // the default handling.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_help:
                startActivity(new Intent(this, HelpActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
