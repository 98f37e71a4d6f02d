/*
 * Fragment that renders one letter from a flat string array. Index 5 is the body, 7 the font name,
 * 8 the size in dp, 14 the sender and 6 the paper id. The font name is matched against Define's
 * parallel font name and resource arrays. The paper id is resolved through dbPaperArray.getB, and
 * that row's image is loaded behind the text. newInstance puts the array in both the arguments and
 * the static field, and onCreateView reads the arguments again before setPage draws.
 */
package com.daltario.Recom;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Db.dbPaperArray;
import com.daltario.Utility.loadImageUrl;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;

public class recomContent extends Fragment implements View.OnClickListener {
        private final String TAG = "recomContent";
        Activity mActivity;

        //View
        View mViewGroup;

        //Data
        static String[] Letterdetail;
        /**
         * fontList[i] is the font resource for the name fontArray[i], so the two arrays must stay
         * the same length and order.
         */
        int[] fontList = Define.fontList;
        String[] fontArray = Define.fontname;

        /**
         * The letter is kept in arguments and copied into the static field when the view is created.
         */
        public static recomContent newInstance(String[] letter) {
                // Letterdetail is static, so every instance of this fragment reads the array set
                // most recently.
                Letterdetail = letter;
                recomContent fragment = new recomContent();
                Bundle args = new Bundle();
                args.putStringArray("letter", letter);
                fragment.setArguments(args);
                return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                mViewGroup = inflater.inflate(R.layout.letter_read_content, container, false);
                mActivity = getActivity();

                if (getArguments() != null && getArguments().getStringArray("letter") != null) {
                        Letterdetail = getArguments().getStringArray("letter");
                }

                setPage();

                return mViewGroup;
        }

        @Override
        public void onClick(View view) {
                switch (view.getId()) {
                }
        }

        public void setPage() {
                //폰트 타입
                int font = fontList[0];
                // Starts from fontList[0]. The loop has no break, so the last matching name wins,
                // and an unknown or null name keeps the default.
                for (int i = 0; i < fontArray.length; i++) {
                        if (fontArray[i].equals(Letterdetail[7])) {
                                font = fontList[i];
                        }
                }

                Typeface typeFace = ResourcesCompat.getFont(mActivity, font);

                //내용
                TextView letter = mViewGroup.findViewById(R.id.letter);
                letter.setText(Letterdetail[5]);
                // Index 8 must hold an integer string, or parseInt throws NumberFormatException.
                letter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(Letterdetail[8]));
                letter.setTypeface(typeFace);

                //보낸이
                TextView letterFrom = mViewGroup.findViewById(R.id.letter_from);
                letterFrom.setText("# " + Letterdetail[14]);
                // INVISIBLE still reserves the sender line's space in the layout, unlike GONE.
                letterFrom.setVisibility(View.INVISIBLE);

                //paper
                String[] paperData = dbPaperArray.getB(mActivity, Letterdetail[6]);
                // The paper row comes from the id in letter column 6; getB must return a row with
                // at least five columns for the indexing below.
                ImageView letterPaper = mViewGroup.findViewById(R.id.letter_paper);
                // The image loader receives paper columns 4 (base URL) and 3 (file name), in that order.
                String[] pData = {paperData[4],paperData[3]};
                loadImageUrl.set(mActivity, letterPaper, "paper", pData);
        }
}
