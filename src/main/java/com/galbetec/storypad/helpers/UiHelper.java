/*
 * Static helpers used by the screens. They read text out of a TextInputLayout, turn a raw resource
 * into a string, and derive the signed-in user's document key from Firebase Auth. They also launch
 * a share chooser, keep a guest's last-ticket time in SharedPreferences and make short random
 * story ids. The class holds no state; the two SharedPreferences methods share the "MySharedPref"
 * file and the "lastTicketAt" key, so getGuestLastTicketAt returns an empty string until
 * storeGuestLastTicketAt has run.
 */
package com.galbetec.storypad.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galbetec.storypad.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class UiHelper {

    /**
     * A non-null activity takes precedence and the view is ignored, so a fragment passes null for
     * activity plus its root view. The id must name a TextInputLayout that has an EditText child.
     */
    public static String getTextLayStrVal(Activity activity,View view,int id){
        TextInputLayout textInputLayout;
        if(activity != null){
            textInputLayout = activity.findViewById(id);
        }else {
            textInputLayout = view.findViewById(id);
        }
        return textInputLayout.getEditText().getText().toString();
    }

    /**
     * Makes one read call of as many bytes as available() reports and decodes them with the
     * platform default charset. If an IOException is thrown, the result stays null.
     */
    public static String inputStreamToString(InputStream is) {
        String datafromfile = null;
        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer, 0, size);
            datafromfile = new String(buffer);
        } catch (IOException e) {
        }
        return datafromfile;
    }

    /**
     * try-with-resources closes the raw stream. An IOException raised while closing it makes the
     * method return null.
     */
    public static String getCountryCodes(Activity activity){
        try (InputStream inputStream = activity.getResources().openRawResource(R.raw.cdialcodes)) {
            return inputStreamToString(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    public static FirebaseUser getUser(){
       return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * "Guest" is returned for anonymous accounts; otherwise the phone number if it is non-empty,
     * else the email. For example, phone "" and email "x@y" give "x@y". A user must be signed in,
     * because isAnonymous is called on the current user without a null check.
     */
    public static String getSource(){
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String source;
        if(firebaseUser.isAnonymous()){
            source = "Guest";
        }else{
            source = (firebaseUser.getPhoneNumber() != null && firebaseUser.getPhoneNumber().length() > 0) ? firebaseUser.getPhoneNumber() : firebaseUser.getEmail();
        }
        return source;
    }

    /**
     * Sends a plain-text ACTION_SEND through a chooser with a fixed subject and body. Any
     * exception, such as a failed launch, is swallowed.
     */
    public static void openShare(Context context){
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            String app_url = "https://play.google.com/store/apps/details?id=com.galbetec.storypad";
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Story Pad - Read/Write, share stories and earn money");
            intent.putExtra(Intent.EXTRA_TEXT, "\nHey, Try this this application, Earn money by Read/Write/Embed the Stories/Articles in Story Pad\n\n"+app_url+"\n\n");
            context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch(Exception e) {
        }
    }

    /**
     * Stores the Timestamp's toString form, not its seconds. apply() writes asynchronously.
     */
    public static void storeGuestLastTicketAt(Context context){
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("MySharedPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastTicketAt", Timestamp.now().toString());
        editor.apply();
    }
    public static String getGuestLastTicketAt(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("MySharedPref",
                Context.MODE_PRIVATE);
        // An empty string means nothing has been stored yet.
        return sharedPreferences.getString("lastTicketAt", "");
    }
    public static String getNewUidForStory(){

        UUID uid = UUID.randomUUID();
        // Keeps the first five characters of the UUID string, which are hex digits, so there are
        // 16^5 = 1,048,576 possible ids.
        return uid.toString().substring(0, 5).toLowerCase();
    }

}
