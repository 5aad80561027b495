/*
 * Recomputes the house-area page's figures from the activity's fourteen area fields each time it
 * fires, and ignores which field changed by rereading them all. For each field it stores the area
 * on the activity and prices it twice, with calcBasicCost and calcMaterialCost, using that row's
 * kind. It then sums the areas into totalArea and the two cost sets into basicPrice and
 * materialPrice, and writes only the area total to the screen. All state lives on the
 * Page1HouseSqualsActivity passed in, and the watcher keeps none of its own.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class HouseInputWatcher implements TextWatcher {
    /**
     * The page whose input fields are read and whose area and cost fields are overwritten on every
     * change.
     */
    final Page1HouseSqualsActivity activity;

    HouseInputWatcher(Page1HouseSqualsActivity anActivity) {
        activity = anActivity;
    }

    /**
     * Only afterTextChanged does any work, because by then the edit is complete.
     */
    public void onTextChanged(CharSequence charSequence, int m, int n, int t) {
    }

    public void beforeTextChanged(CharSequence charSequence, int m, int n, int t) {
    }

    /**
     * A partial entry such as "." counts as 0 until it becomes a number.
     */
    private static double parse(EditText input) {
        try {
            // Double.parseDouble reads "12." as 12.0 and ".5" as 0.5, so a half-typed decimal
            // still counts. Text such as "." or "1.2.3" throws and falls to the catch.
            return Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            // An empty field never reaches this catch, because afterTextChanged handles empty text
            // before calling parse.
            return 0.0D;
        }
    }

    /**
     * All fourteen blocks follow the same pattern. A non-empty field is parsed and priced. An
     * empty field sets its area and both costs to exactly 0.0 without calling the cost methods,
     * whatever those would return for an area of 0. The sums after the blocks then always cover
     * all fourteen rows.
     */
    public void afterTextChanged(Editable editable) {
        // The test is on text length, not on the parsed value. So "0" and "." both take the parse
        // branch, where each gives an area of 0.0 that is still passed to the cost methods.
        if (activity.areaInput1.getText().length() != 0) {
            activity.mainRoomArea = parse(activity.areaInput1);
            // The area is stored first and both cost calls read that stored value, so the area
            // total and both cost totals use the same number for this row.
            activity.basicCost1 = activity.calcBasicCost(1, activity.mainRoomArea);
            activity.materialCost1 = activity.calcMaterialCost(1, activity.mainRoomArea);
        } else {
            activity.mainRoomArea = 0.0D;
            // These assignments are chained from the zeroed area, so both costs become 0.0 as
            // well.
            activity.basicCost1 = activity.mainRoomArea;
            activity.materialCost1 = activity.mainRoomArea;
        }
        if (activity.areaInput2.getText().length() != 0) {
            activity.subRoomArea = parse(activity.areaInput2);
            activity.basicCost2 = activity.calcBasicCost(1, activity.subRoomArea);
            activity.materialCost2 = activity.calcMaterialCost(1, activity.subRoomArea);
        } else {
            activity.subRoomArea = 0.0D;
            activity.basicCost2 = activity.subRoomArea;
            activity.materialCost2 = activity.subRoomArea;
        }
        if (activity.areaInput3.getText().length() != 0) {
            activity.guestRoomArea = parse(activity.areaInput3);
            activity.basicCost3 = activity.calcBasicCost(1, activity.guestRoomArea);
            activity.materialCost3 = activity.calcMaterialCost(1, activity.guestRoomArea);
        } else {
            activity.guestRoomArea = 0.0D;
            activity.basicCost3 = activity.guestRoomArea;
            activity.materialCost3 = activity.guestRoomArea;
        }
        if (activity.areaInput4.getText().length() != 0) {
            activity.olderRoomArea = parse(activity.areaInput4);
            activity.basicCost4 = activity.calcBasicCost(1, activity.olderRoomArea);
            activity.materialCost4 = activity.calcMaterialCost(1, activity.olderRoomArea);
        } else {
            activity.olderRoomArea = 0.0D;
            activity.basicCost4 = activity.olderRoomArea;
            activity.materialCost4 = activity.olderRoomArea;
        }
        if (activity.areaInput5.getText().length() != 0) {
            activity.childRoomArea = parse(activity.areaInput5);
            activity.basicCost5 = activity.calcBasicCost(1, activity.childRoomArea);
            activity.materialCost5 = activity.calcMaterialCost(1, activity.childRoomArea);
        } else {
            activity.childRoomArea = 0.0D;
            activity.basicCost5 = activity.childRoomArea;
            activity.materialCost5 = activity.childRoomArea;
        }
        if (activity.areaInput6.getText().length() != 0) {
            activity.storeroomArea = parse(activity.areaInput6);
            activity.basicCost6 = activity.calcBasicCost(1, activity.storeroomArea);
            activity.materialCost6 = activity.calcMaterialCost(1, activity.storeroomArea);
        } else {
            activity.storeroomArea = 0.0D;
            activity.basicCost6 = activity.storeroomArea;
            activity.materialCost6 = activity.storeroomArea;
        }
        if (activity.areaInput7.getText().length() != 0) {
            activity.sittingRoomArea = parse(activity.areaInput7);
            // Each field is priced with the kind of its row on the breakdown pages: rooms 1,
            // sitting and dining rooms 2, bathrooms 3, the kitchen 4 and balconies 5.
            activity.basicCost7 = activity.calcBasicCost(2, activity.sittingRoomArea);
            activity.materialCost7 = activity.calcMaterialCost(2, activity.sittingRoomArea);
        } else {
            activity.sittingRoomArea = 0.0D;
            activity.basicCost7 = activity.sittingRoomArea;
            activity.materialCost7 = activity.sittingRoomArea;
        }
        if (activity.areaInput8.getText().length() != 0) {
            activity.eatingRoomArea = parse(activity.areaInput8);
            activity.basicCost8 = activity.calcBasicCost(2, activity.eatingRoomArea);
            activity.materialCost8 = activity.calcMaterialCost(2, activity.eatingRoomArea);
        } else {
            activity.eatingRoomArea = 0.0D;
            activity.basicCost8 = activity.eatingRoomArea;
            activity.materialCost8 = activity.eatingRoomArea;
        }
        if (activity.areaInput9.getText().length() != 0) {
            activity.toiletArea = parse(activity.areaInput9);
            activity.basicCost9 = activity.calcBasicCost(3, activity.toiletArea);
            activity.materialCost9 = activity.calcMaterialCost(3, activity.toiletArea);
        } else {
            activity.toiletArea = 0.0D;
            activity.basicCost9 = activity.toiletArea;
            activity.materialCost9 = activity.toiletArea;
        }
        if (activity.areaInput10.getText().length() != 0) {
            activity.toilet2Area = parse(activity.areaInput10);
            activity.basicCost10 = activity.calcBasicCost(3, activity.toilet2Area);
            activity.materialCost10 = activity.calcMaterialCost(3, activity.toilet2Area);
        } else {
            activity.toilet2Area = 0.0D;
            activity.basicCost10 = activity.toilet2Area;
            activity.materialCost10 = activity.toilet2Area;
        }
        if (activity.areaInput11.getText().length() != 0) {
            activity.toilet3Area = parse(activity.areaInput11);
            activity.basicCost11 = activity.calcBasicCost(3, activity.toilet3Area);
            activity.materialCost11 = activity.calcMaterialCost(3, activity.toilet3Area);
        } else {
            activity.toilet3Area = 0.0D;
            activity.basicCost11 = activity.toilet3Area;
            activity.materialCost11 = activity.toilet3Area;
        }
        if (activity.areaInput12.getText().length() != 0) {
            activity.kitchenArea = parse(activity.areaInput12);
            activity.basicCost12 = activity.calcBasicCost(4, activity.kitchenArea);
            activity.materialCost12 = activity.calcMaterialCost(4, activity.kitchenArea);
        } else {
            activity.kitchenArea = 0.0D;
            activity.basicCost12 = activity.kitchenArea;
            activity.materialCost12 = activity.kitchenArea;
        }
        if (activity.areaInput13.getText().length() != 0) {
            activity.balconyArea = parse(activity.areaInput13);
            activity.basicCost13 = activity.calcBasicCost(5, activity.balconyArea);
            activity.materialCost13 = activity.calcMaterialCost(5, activity.balconyArea);
        } else {
            activity.balconyArea = 0.0D;
            activity.basicCost13 = activity.balconyArea;
            activity.materialCost13 = activity.balconyArea;
        }
        if (activity.areaInput14.getText().length() != 0) {
            activity.balcony2Area = parse(activity.areaInput14);
            activity.basicCost14 = activity.calcBasicCost(5, activity.balcony2Area);
            activity.materialCost14 = activity.calcMaterialCost(5, activity.balcony2Area);
        } else {
            activity.balcony2Area = 0.0D;
            activity.basicCost14 = activity.balcony2Area;
            activity.materialCost14 = activity.balcony2Area;
        }
        // The total of the room areas. For example, 20 + 15 + 3 gives 38.0.
        activity.totalArea = activity.mainRoomArea + activity.subRoomArea + activity.guestRoomArea + activity.olderRoomArea + activity.childRoomArea + activity.storeroomArea + activity.sittingRoomArea + activity.eatingRoomArea + activity.toiletArea + activity.toilet2Area + activity.toilet3Area + activity.kitchenArea + activity.balconyArea + activity.balcony2Area;
        // calcBasicCost prices a row as the basic breakdown page does (calcStyleCost) and
        // calcMaterialCost as the material page does (calcItemCost), so each total sums the figures
        // of its own page. These two totals are only stored. The only value shown on screen here
        // is totalArea.
        activity.basicPrice = activity.basicCost1 + activity.basicCost2 + activity.basicCost3 + activity.basicCost4 + activity.basicCost5 + activity.basicCost6 + activity.basicCost7 + activity.basicCost8 + activity.basicCost9 + activity.basicCost10 + activity.basicCost11 + activity.basicCost12 + activity.basicCost13 + activity.basicCost14;
        // A field that is cleared drops its earlier cost from both sums on the next change,
        // because its cost fields are reset rather than left as before.
        activity.materialPrice = activity.materialCost1 + activity.materialCost2 + activity.materialCost3 + activity.materialCost4 + activity.materialCost5 + activity.materialCost6 + activity.materialCost7 + activity.materialCost8 + activity.materialCost9 + activity.materialCost10 + activity.materialCost11 + activity.materialCost12 + activity.materialCost13 + activity.materialCost14;
        // String.valueOf on a double always shows a decimal part, so an area of 20 displays as
        // "20.0". A sum of 10,000,000 or more switches to exponent form, for example "1.0E7".
        activity.totalAreaText.setText(String.valueOf(activity.totalArea));
    }
}
