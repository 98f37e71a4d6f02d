/*
 * Identifies the language of a text with ML Kit and shows the result in a TextView. The call
 * returns at once, and the success or failure listener runs later. Both listeners update the
 * static langCode and set the label, so langCode holds whichever result arrived last, shared by
 * every call.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import java.util.Locale;

public class letterLanguage {
    private static final String TAG = "letterLanguage";
    static Activity mActivity;
    static String langCode="-";

    public static void get(Activity activity, TextView letterLang, String letterStr) {
        mActivity = activity;

        final LanguageIdentifier languageIdentifier =
                LanguageIdentification.getClient();

        languageIdentifier.identifyLanguage(letterStr)
                .addOnSuccessListener(
                        new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(@Nullable String languageCode) {
                                // "und" is ML Kit's code for an undetermined language, and it
                                // shows as "-" rather than a language name.
                                if (languageCode.equals("und")) {
                                    Log.w(TAG, "Can't identify language.");
                                    langCode = "-";
                                    letterLang.setText(langCode);
                                } else {
                                    Log.w(TAG, "Language: " + languageCode);
                                    langCode = languageCode;
                                    // The code becomes a display name in the default locale; for
                                    // example, "fr" becomes "French" under an English locale.
                                    Locale locale = new Locale(langCode);
                                    String langName = locale.getDisplayLanguage();
                                    letterLang.setText(langName);
                                }
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // A failed identification sets both the stored code and the label
                                // to an empty string, unlike the "-" used for an undetermined
                                // result.
                                langCode = "";
                                letterLang.setText(langCode);
                            }
                        });

    }

}
