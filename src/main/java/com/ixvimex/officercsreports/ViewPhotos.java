/*
 * Fetches the photo record for the crop and survey ids in the intent, keeps it in the shared
 * ShowPhotos field and fills the three thumbnail slots from it. GetCropPhotoDetails does the SOAP
 * call and parsing off the main thread, and its onPostExecute calls showAllPhotos. That method
 * hides each slot whose URL is empty and loads the rest with Picasso. The three click handlers
 * read the same field at tap time and hand a non-empty URL to an external image viewer.
 */
package com.ixvimex.officercsreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appPojoClasses.Photos;
import com.squareup.picasso.Picasso;

/**
 * Loads up to three crop photo URLs for cropId and surveyId, shows them as thumbnails and opens
 * each one full size on tap.
 */
public class ViewPhotos extends AppCompatActivity {

    /**
     * Starts as a fresh Photos and is replaced by the parser's result once the download runs;
     * showAllPhotos and every click handler read it from here.
     */
    Photos ShowPhotos=new Photos();
    Integer cropId,surveyId;
    String selectedURL;
    ImageView view_photo;
    ImageView image_one,image_two,image_three;
    LinearLayout layout_image_one,layout_image_two,layout_image_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photos);
        image_one=findViewById(R.id.image_one);
        image_two=findViewById(R.id.image_two);
        image_three=findViewById(R.id.image_three);
        Intent intent = getIntent();
        // The survey id comes from the serverId extra, and both ids default to 0 when an extra is
        // absent.
        cropId = intent.getIntExtra("cropid", 0);
        surveyId = intent.getIntExtra("serverId", 0);
        selectedURL = intent.getStringExtra("URL");
        // The task starts before the layout fields below are looked up. This still works because
        // onPostExecute runs on the main thread only after onCreate has returned.
        new GetCropPhotoDetails().execute();
        layout_image_one=findViewById(R.id.layout_image_one);
        layout_image_two=findViewById(R.id.layout_image_two);
        layout_image_three=findViewById(R.id.layout_image_three);

        image_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowPhotos!=null){
                    if (ShowPhotos.getPhoto1().equals("")){
                        showAlertOk("Image One is Not Available");
                    }
                    else {
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(ShowPhotos.getPhoto1()), "image/*");
                        startActivity(intent);
                    }
                }
                else {
                    showAlertOk("Image One is Not Available");
                }
            }
        });
        // Same checks as the first image, applied to the second photo URL.
        image_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowPhotos!=null){
                   if (ShowPhotos.getPhoto2().equals("")){
                        showAlertOk("Image Two is Not Available");
                    }
                    else {
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(ShowPhotos.getPhoto2()), "image/*");
                        startActivity(intent);
                    }
                }
                else {
                    showAlertOk("Image Two is Not Available");
                }
            }
        });
        // Same checks as the first image, applied to the third photo URL.
        image_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowPhotos!=null){
                    if (ShowPhotos.getPhoto3().equals("")){
                        showAlertOk("Image Three is Not Available");
                    }
                    else {
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(ShowPhotos.getPhoto3()), "image/*");
                        startActivity(intent);
                    }
                }
                else {
                    showAlertOk("Image Three is Not Available");
                }
            }
        });

    }

    private void showAlertOk(String errorMessage) {

        AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        // Outside taps are ignored, so the message stays until OK or Back.
        alertDialog.setCanceledOnTouchOutside(false);

        // Setting Dialog Title
        alertDialog.setTitle("Message :");

        // Setting Dialog Message
        alertDialog.setMessage(errorMessage);

        // Setting OK Button
        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }


    public class GetCropPhotoDetails extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog
                    .show(ViewPhotos.this, "Showing photos, please wait...", "");
            progressDialog.setCancelable(false);

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Every path below assigns result, so onPostExecute never compares null.
            String result=null;
            try {
                SoapProxy soapProxy = new SoapProxy();
                // Built with the application context rather than the activity.
                Parser parserForImages = new Parser(getApplicationContext());
                String response = soapProxy.GetImages(cropId,surveyId,selectedURL);
                // Parsing happens before the marker check, so ShowPhotos takes whatever the parser
                // returns even when the reply then counts as Failure. If the call or parser
                // throws, the previous value stays and the result is Error.
                ShowPhotos = parserForImages.GetPhotoUrls(response);

                // Only a reply containing CropPhotoDetails counts as success.
                if (response.contains("CropPhotoDetails")) {
                    result = "success";
                }
                else
                    result="Failure";

            } catch (Exception e) {
                e.printStackTrace();
                result="Error";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            super.onPostExecute(result);

            // Outcomes are reported as short toasts rather than dialogs, and only success fills
            // the thumbnails.
            if (result.equalsIgnoreCase("Error")) {
                Toast.makeText(ViewPhotos.this,"1) Problem While Downloading Crop Details",Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("Failure")) {
                Toast.makeText(ViewPhotos.this,"2) Problem While Downloading Crop Details",Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("No Data")) {
                Toast.makeText(ViewPhotos.this,"Crop Collection Data Not available for this Owner",Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("success")) {
                showAllPhotos();
                Toast.makeText(ViewPhotos.this,"Crop Details downloaded successfully",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ViewPhotos.this,"3) Problem While Downloading Crop Details",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showAllPhotos() {
        // A slot is hidden when there is no record or its URL is empty; for photos two and three a
        // null URL hides the slot as well.
        if (ShowPhotos!=null){

            if (ShowPhotos.getPhoto1().equals("")){
                layout_image_one.setVisibility(View.GONE);
            }
            else {
                layout_image_one.setVisibility(View.VISIBLE);
                // fit() scales the image to the ImageView's measured size, so the thumbnail fills
                // its slot without a larger bitmap being kept.
                Picasso.with(getApplicationContext()).load(Uri.parse(ShowPhotos.getPhoto1())).fit().into(image_one);
            }
        }
        else
            layout_image_one.setVisibility(View.GONE);

        if (ShowPhotos!=null && ShowPhotos.getPhoto2()!=null){
            if (ShowPhotos.getPhoto2().equals("")){
                layout_image_two.setVisibility(View.GONE);
            }
            else{
                layout_image_two.setVisibility(View.VISIBLE);
                Picasso.with(getApplicationContext()).load(Uri.parse(ShowPhotos.getPhoto2())).fit().into(image_two);
            }
        }
        else
            layout_image_two.setVisibility(View.GONE);

        if (ShowPhotos!=null && ShowPhotos.getPhoto3()!=null){
            if (ShowPhotos.getPhoto3().equals("")){
                layout_image_three.setVisibility(View.GONE);
            }
            else{
                layout_image_three.setVisibility(View.VISIBLE);
                Picasso.with(getApplicationContext()).load(Uri.parse(ShowPhotos.getPhoto3())).fit().into(image_three);
            }
        }
        else
            layout_image_three.setVisibility(View.GONE);
    }
}
