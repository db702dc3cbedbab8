/*
 * Lists typefaces as rows, each showing a 1-based number and sample text drawn in that typeface.
 * Tapping a row applies the typeface to an EditText, reports it through IFont, or both. The list
 * starts from the fonts in the assets fonts folder, and addMoreFonts rebuilds it from those assets
 * before appending typefaces loaded from files. Sample text comes from the second constructor or
 * from updateStatus.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.interfaces.IFont;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import mylibsutil.util.L;

public class ListFontAdapter extends BaseAdapter {
    private static final String TAG = "ListFontAdapter";

    private ArrayList<Typeface> mListFont;
    private Context mContext;
    /**
     * Set only by the first constructor; the second leaves it null, so a tap reports the typeface
     * through iFont alone.
     */
    private EditText mEditText;
    private IFont iFont;
    /**
     * Null when the first constructor is used; rows then keep whatever text their TextView already
     * holds.
     */
    private String textContent;

    public ListFontAdapter(Context mContext, EditText editText, IFont iFont) {
        this.mContext = mContext;
        this.mEditText = editText;
        this.iFont = iFont;
        mListFont = new ArrayList<>();
        addFontFromAssets();
    }

    public ListFontAdapter(Context mContext, String content, IFont iFont) {
        this.mContext = mContext;
        this.iFont = iFont;
        this.textContent = content;
        mListFont = new ArrayList<>();
        addFontFromAssets();
    }

    public void updateStatus(String content){
        this.textContent = content;
        notifyDataSetChanged();
    }

    public String getCurrentStatus(){
        return textContent;
    }

    /**
     * Reloading the assets first keeps repeated calls from piling up, so 10 asset fonts plus 3
     * files give 13 rows after each call.
     */
    public void addMoreFonts(File[] arrFile){
        addFontFromAssets();
        for (File f : arrFile) {
            Typeface tf = Typeface.createFromFile(f.getAbsolutePath());
            mListFont.add(tf);
        }
        notifyDataSetChanged();
    }

    public void addFontFromAssets() {
        // Builds a fresh list but does not notify observers, so a caller other than the
        // constructor or addMoreFonts must call notifyDataSetChanged itself; if listing the folder
        // throws, the new list stays empty and getCount returns 0.
        mListFont = null;
        mListFont = new ArrayList<>();
        try {
            String[] arrPath = mContext.getAssets().list("fonts");
            for (String aArrPath : arrPath) {
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + aArrPath);
                mListFont.add(tf);
                L.e(TAG, "FONT NAME: " + aArrPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return mListFont.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView builds each row from mListFont instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_row_type, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();
        final Typeface typeface = mListFont.get(i);
        holder.txtContent.setTypeface(typeface);
        if (!TextUtils.isEmpty(textContent)) {
            holder.txtContent.setText(textContent);
        }
        // The number shown is position plus one, so position 0 shows "1.".
        holder.txtIndex.setText(String.valueOf(i + 1) + ".");
        // The typeface is captured on each call, so a recycled row applies the font it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditText != null) {
                    mEditText.setTypeface(typeface);
                }
                if (iFont != null) {
                    iFont.OnFont(typeface);
                }
            }
        });
        return convertView;
    }

    // View holder
    static class ViewHolder {
        @BindView(R.id.txtStt)
        TextView txtIndex;
        @BindView(R.id.txt_name)
        TextView txtContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
