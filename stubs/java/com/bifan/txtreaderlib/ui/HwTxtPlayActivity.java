/* Stand-in for TxtReaderLib (com.bifan, not served by Maven Central): the screen a text book is read on,
 * titled with the book's name and showing its file in a TxtReaderView. */
package com.bifan.txtreaderlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.main.TxtReaderView;

public class HwTxtPlayActivity extends Activity {
    public static final String FILE_PATH = "FilePath";
    public static final String FILE_NAME = "FileName";

    public static void loadTxtFile(Context context, String filePath, String fileName) {
        Intent intent = new Intent(context, HwTxtPlayActivity.class);
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(FILE_NAME, fileName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(FILE_NAME));
        TxtReaderView readerView = new TxtReaderView(this, null);
        setContentView(readerView);
        readerView.loadTxtFile(getIntent().getStringExtra(FILE_PATH), new ILoadListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(TxtMsg txtMsg) {
                Toast.makeText(HwTxtPlayActivity.this, String.valueOf(txtMsg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMessage(String message) {
            }
        });
    }
}
