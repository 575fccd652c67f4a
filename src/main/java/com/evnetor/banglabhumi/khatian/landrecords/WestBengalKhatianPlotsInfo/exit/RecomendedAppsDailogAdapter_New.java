package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import android.content.Context;

import java.util.ArrayList;

import unnamed.RecomendedAppModel;

/**
 * The recommended-apps cards of the home screen's two rows: the exit screen's adapter under the
 * name FirstActivity uses. FirstActivity also passes a row code (8 or 9) and a section ("1" or
 * "2"); both rows show the same cards, so they are not used.
 */
public class RecomendedAppsDailogAdapter_New extends RecomendedAppsDailogAdapter_Old {
    public RecomendedAppsDailogAdapter_New(Context context, ArrayList<RecomendedAppModel> list, int row, String section) {
        // row and section are accepted for FirstActivity's calls and dropped; the cards depend
        // only on the list.
        super(context, list);
    }
}
