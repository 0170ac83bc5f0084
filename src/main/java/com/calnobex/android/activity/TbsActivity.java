/*
 * Hosts a TbsReaderView that fills the screen and opens a document file in it. onCreate builds the
 * reader, adds it to the container and calls openDocument. openDocument first asks the reader
 * whether it can handle the file's extension, and only then passes the path and temp folder in a
 * Bundle. onDestroy stops the reader.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.jiandandian.supervision.android.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TbsActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {
    RelativeLayout tbsContainer;
    private TbsReaderView readerView;
    /**
     * Folder on external storage given to the reader as its temp path; computed once when the
     * activity instance is created.
     */
    private String tempPath = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs);

        readerView = new TbsReaderView(this, this);
        tbsContainer = (RelativeLayout) findViewById(R.id.tbsView);
        // -1 for both sizes is MATCH_PARENT, so the reader fills the container.
        tbsContainer.addView(readerView, new RelativeLayout.LayoutParams(-1, -1));
        openDocument("", "");
    }


    //文件打开
    private void openDocument(String fileType, String localPath) {
        Bundle bundle = new Bundle();
        File file = new File("storage/emulated/0/download/test/document/test.docx");
        // 文件路径，这是设置本地的文件路径
        bundle.putString("filePath", "storage/emulated/0/download/test/document/test.docx");
        // 临时文件夹
        bundle.putString("tempPath", tempPath);

        // preOpen gets only the extension, e.g. docx. openFile runs only when preOpen returns
        // true.
        boolean openSuccess = readerView.preOpen(getFileExtension(file.getName()), false);
        Log.d("print", "查看文档---" + openSuccess);
        if (openSuccess) {
            readerView.openFile(bundle);
        }
    }
    /**
     * Returns the text after the last dot, or an empty string for empty input or when there is no
     * dot. Examples: test.docx gives docx, a.tar.gz gives gz, README gives an empty string, and
     * name. gives an empty string.
     */
    private String getFileExtension(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader when the activity is torn down.
        readerView.onStop();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }
}
