/*
 * Fetches one document's details from a banking API and either opens it in an external PDF viewer
 * or shows it in an embedded WebView. onCreate reads the language and document id, binds views,
 * sets imei in initUI and then calls setUpPDFView, which posts an encoded request and handles the
 * reply on the callback. When the reply carries Base64 content, the PDF is written to the public
 * Downloads folder and shared through a content URI. Otherwise the file URL is loaded in a
 * WebView, and the download button queues a DownloadManager job. documentTitleText is set from the
 * reply and names every file that documentFile resolves.
 */
package com.mitavel.mdabali.Activities.viewDocument;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListDataItem;
import com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ViewDocumentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pdfView)
    LinearLayout pdfView;
    @BindView(R.id.view_pdf_btn)
    Button mViewPdfBtn;
    @BindView(R.id.backView)
    LinearLayout backView;
    @BindView(R.id.documentTitle)
    TextView documentTitle;


    @BindView(R.id.downloadButton)
    FrameLayout downloadButton;
    /**
     * Filled by initUI from TelephonyInfo and sent as the request's IMEI field, so initUI must run
     * before setUpPDFView.
     */
    String imei;
    TelephonyInfo telephonyInfo;
    String documentId,selectedLanguage;
    TransparentProgressDialog progressDialog;
    DownloadManager downloadManager;
    /**
     * Raw title from the first reply item, not the Nepali-converted text, and used as the PDF file
     * name.
     */
    String documentTitleText;
    @BindView(R.id.webview_rl)
    RelativeLayout mWebViewRl;
    DocumentListDataItem document;
    @BindView(R.id.view_doc_parent)
    ConstraintLayout mParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the bound ids exist in the inflated
        // layout.
        setContentView(R.layout.activity_view_document);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        documentId=getIntent().getStringExtra("documentID");
        // Created before setUpPDFView, which shows it at once; every reply path below dismisses
        // it.
        progressDialog = new TransparentProgressDialog(this);
        ButterKnife.bind(this);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Runs before setUpPDFView because it fills imei, which the request body reads.
        initUI();
        setUpPDFView();
    }
    /**
     * Builds the JSON request, encodes it and enqueues an asynchronous call; all UI updates happen
     * in the Retrofit callbacks.
     */
    private void setUpPDFView() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
            // The saved user info is stored as JSON, so it is parsed back into RegisterReturn to
            // read the mobile number.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI",imei);
            jsonObject.put("document_id",documentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is first turned into a JWT and then Base64-encoded three times; the next two
        // lines reverse both steps only for logging.
        String encryptData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("documentencodedData", encryptData);
        String decryptData = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encryptData, 3));
        Log.d("documendecodedData", decryptData);
        RestClient.getClient().fetchDocumentDetail("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hEb2N1bWVudERldGFpbHM=",encryptData).enqueue(new Callback<DocumentResponse>() {
            @Override
            public void onResponse(Response<DocumentResponse> response) {
                // A null body means no parsed reply, so the dialog is dismissed before returning.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    new CustomToastNew(ViewDocumentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")){
                   // Only the first data item is ever read, and the download button is shown only
                   // when that item allows downloading.
                   if (response.body().getData().get(0).isIsDownloadable()){
                       downloadButton.setVisibility(View.VISIBLE);
                   }
                    documentTitleText = response.body().getData().get(0).getDocumentTitle();
                   // Only the display text is converted for Nepali, so the file name keeps the
                   // server's title.
                   if (selectedLanguage.equalsIgnoreCase("NE")){
                       documentTitle.setText(UnicodeUtils.toNepali(response.body().getData().get(0).getDocumentTitle()));
                   }else {
                       documentTitle.setText(response.body().getData().get(0).getDocumentTitle());
                   }
                   // A non-empty Base64 string selects the external-viewer path; an empty one
                   // falls through to the WebView path, which uses the file URL.
                   if (response.body().getData().get(0).getFileBase64().length()>0){
                       /**
                        * viewPDF using BASE64 of PDF received from API
                        */
                       mWebViewRl.setVisibility(View.GONE);
                       pdfView.setVisibility(View.GONE);
                       byte[] decodedString = Base64.decode(response.body().getData().get(0).getFileBase64(), Base64.DEFAULT);
                       Log.d("decodedString", String.valueOf(decodedString));
                       // Writes Downloads/<title>.pdf and then calls onBackPressed, so this screen
                       // closes even though the viewer is launched below.
                       createFileForView(decodedString);
                       // Resolves the same path createFileForView wrote; null here means the title
                       // pointed outside Downloads, so no viewer is started.
                       File file = documentFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                       if (file != null && file.exists()) {
                           // The authority is the package name plus ".provider" and must match the
                           // one the FileProvider is registered under, or this call throws.
                           Uri path = FileProvider.getUriForFile(ViewDocumentActivity.this, getApplicationContext().getPackageName()+".provider", file);
                           Intent intent = new Intent(Intent.ACTION_VIEW);
                           intent.setDataAndType(path, "application/pdf");
                           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           // Lets the receiving viewer read the content URI without any storage
                           // permission of its own.
                           intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                          try {
                              startActivity(intent);
                          } catch(ActivityNotFoundException e) {
                              Toast.makeText(ViewDocumentActivity.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                          }
                       }
                       progressDialog.dismiss();
                   }
                   else {
                       /**
                        * view PDF using fileURL on Webview
                        */
                       mParent.setVisibility(View.VISIBLE);
                       progressDialog.dismiss();
                       mWebViewRl.setVisibility(View.VISIBLE);
                       pdfView.setVisibility(View.GONE);
                       // A new WebView is made per reply and added to mWebViewRl below.
                       WebView webView = new WebView(ViewDocumentActivity.this);
                       // JavaScript and DOM storage are turned on because the Drive and Docs
                       // viewer pages need scripts to render.
                       webView.getSettings().setJavaScriptEnabled(true);
                       webView.getSettings().setDomStorageEnabled(true);
                       webView.clearCache(true);

                       // Setting a client keeps navigation inside this WebView; the newer error
                       // callback forwards to the older overload, whose empty body ignores load
                       // errors.
                       webView.setWebViewClient(new WebViewClient(){
                           @Override
                           public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                               onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                           }

                           @Override
                           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}
                       });
                       if (response.body().getData().get(0).getFileUrl().contains("drive.google.com")){
                           /**
                            * open action for Google Drive PDF File
                            */
                           webView.loadUrl((response.body().getData().get(0).getFileUrl()));
                           webView.setScrollContainer(false);
                           RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                           // Margins are in pixels: a -125 top margin shifts the Drive page up,
                           // and 50 leaves room at the bottom.
                           layoutParams.setMargins(0,-125,0,50);
                           if(webView.getParent() != null) {
                               ((ViewGroup)webView.getParent()).removeView(webView);
                           }
                           mWebViewRl.addView(webView,layoutParams);
                           // The listener reads the URL from the captured response each time it is
                           // clicked.
                           downloadButton.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   String pdf_url =  (response.body().getData().get(0).getFileUrl());
                                   String fileId = driveFileId(pdf_url);
                                   // Turns a Drive link into a direct download link when an id is
                                   // found, for example ".../file/d/ABC/view" gives
                                   // "...uc?export=download&id=ABC"; otherwise the original URL is
                                   // downloaded as is.
                                   String pdfDirectUrl = fileId != null ? "https://drive.google.com/uc?export=download&id=" + fileId : pdf_url;
                                   Log.d("pdfUrlForDl", pdfDirectUrl);
                                   downloadPdf(pdfDirectUrl);
                               }
                           });
                       }
                       else {
                           /**
                            * open action for other format File
                            */
                           webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(response.body().getData().get(0).getFileUrl()));
                           webView.setScrollContainer(false);
                           RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                           // Same fill as the Drive branch but without the negative top margin.
                           params.setMargins(0,0,0,50);
                           if(webView.getParent() != null) {
                               ((ViewGroup)webView.getParent()).removeView(webView);
                           }
                           mWebViewRl.addView(webView,params);
                           downloadButton.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   String pdfUrl =  (response.body().getData().get(0).getFileUrl());
                                   downloadPdf(pdfUrl);                               }
                           });
                       }

                   }
                }else {
                    progressDialog.dismiss();
                    // A non-success reply still has a body here, so its message is logged and
                    // shown to the user.
                    Log.d("Conv", response.body().getMessage());
                    CustomToastNew customToast = new CustomToastNew(ViewDocumentActivity.this);
                    customToast.showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                CustomToastNew customToast = new CustomToastNew(ViewDocumentActivity.this);
                customToast.showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * download PDF to download folder and show toast
     */
    private void createFile(byte[] data) {
        try {
            Toast.makeText(this, "Downloading PDF", Toast.LENGTH_SHORT).show();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File chkdir = new File(dir+ File.separator);
            if (!chkdir.exists()){
                chkdir.mkdir();
            }
            File file = documentFile(dir);
            if (file == null) {
                throw new FileNotFoundException(documentTitleText);
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
            Toast.makeText(this, "Download complete", Toast.LENGTH_SHORT).show();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();

        } catch (final IOException ioe) {
            ioe.printStackTrace();
        }
    }
    /**
     * write PDF to download folder for viewing, then leave this screen
     */
    private void createFileForView(byte[] data) {
        // mkdir creates only the last folder level and is skipped when Downloads already exists.
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File chkdir = new File(dir+ File.separator);
            if (!chkdir.exists()){
                chkdir.mkdir();
            }
            File file = documentFile(dir);
            // A title that resolves outside Downloads is reported through the same toast as a
            // write failure.
            if (file == null) {
                throw new FileNotFoundException(documentTitleText);
            }
            // createNewFile returns false if the file already exists; the stream below truncates
            // it, so an earlier copy is overwritten.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save PDF", Toast.LENGTH_SHORT).show();

        } catch (final IOException ioe) {
            ioe.printStackTrace();
            Toast.makeText(this, "Unable to save PDF", Toast.LENGTH_SHORT).show();
        }
        onBackPressed();
    }

    /**
     * download pdf through download manager
     */
    private void downloadPdf(String pdf_url) {
        // Downloads are refused silently when the title would resolve outside Documents; the same
        // title names the destination below.
        if (documentFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)) == null) {
            return;
        }
        Uri uri = Uri.parse(pdf_url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows Wi-Fi or mobile data but not roaming; the system notification stays visible while
        // the download runs.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, documentTitleText +".pdf");
        // enqueue returns at once and DownloadManager downloads in the background, so the toast
        // announces only the start.
        downloadManager.enqueue(request);
        Toast.makeText(this, "Downloading PDF", Toast.LENGTH_SHORT).show();

    }

    /**
     * PDF file for the current document title inside the given folder, or null if the name leads outside it
     */
    private File documentFile(File dir) {
        // A null title is concatenated as "null", giving "null.pdf".
        File file = new File(dir, documentTitleText + ".pdf");
        try {
            // The trailing separator stops a sibling folder such as "Download2" from matching the
            // prefix "Download".
            String base = dir.getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." and links, so for example the title "../x" becomes the
            // parent's x.pdf, fails this check and yields null.
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Drive file id from a drive link, or null if none is found
     */
    private String driveFileId(String url) {
        Uri uri = Uri.parse(url);
        // An "id" query parameter wins, for example "open?id=ABC" gives "ABC".
        String id = uri.getQueryParameter("id");
        if (id != null) {
            return id;
        }
        List<String> segments = uri.getPathSegments();
        int i = segments.indexOf("d");
        // Otherwise takes the segment after "d": "/file/d/ABC/view" splits into [file, d, ABC,
        // view], so index 1 + 1 gives "ABC"; null if "d" is missing or last.
        return i >= 0 && i + 1 < segments.size() ? segments.get(i + 1) : null;
    }

    private void initUI() {
        // imei is taken from getImsiSIM1 on the shared TelephonyInfo instance.
        telephonyInfo = TelephonyInfo.getInstance(this);
        imei = telephonyInfo.getImsiSIM1();
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only backView is registered with this listener, so the back arrow is the only case.
        switch (v.getId()){
            case R.id.backView:
                onBackPressed();
                break;
        }
    }

}
