/*
 * Screen that reads a serialized SystemNoticeInfo from its launching intent and writes its title,
 * formatted time and link into three text views; with no such extra it closes at once.
 */
package com.drabetro.client.ui.notice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.R;
import com.drabetro.client.data.model.SystemNoticeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/** One system notice (extra "SystemNoticeInfo"): its title, time and the link of its article. */
public class NoticeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        SystemNoticeInfo noticeInfo = (SystemNoticeInfo) getIntent().getSerializableExtra("SystemNoticeInfo");
        // Without the extra there is nothing to show, so the screen finishes and returns before
        // any view is touched.
        if (noticeInfo == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvNoticeTitle)).setText(noticeInfo.systemArticleTitle);
        ((TextView) findViewById(R.id.tvDate)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(noticeInfo.noticeTime * 1000)));
        ((TextView) findViewById(R.id.tvNoticeLink)).setText(noticeInfo.systemArticleLink);
    }
}
