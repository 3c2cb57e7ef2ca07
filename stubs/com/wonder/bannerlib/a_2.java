// Stand-in for the maker's banner library: inflates the banner layout.
package com.wonder.bannerlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wonder.qmsn3.mi.R;

public class a_2 {
    public static View a(Context context, int style) {
        return LayoutInflater.from(context).inflate(R.layout.banner_big_img, null);
    }
}
