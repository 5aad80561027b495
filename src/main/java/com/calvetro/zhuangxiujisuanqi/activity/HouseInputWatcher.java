package com.calvetro.zhuangxiujisuanqi.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Recomputes every quantity and cost on each edit to any of the 14 inputs, not just the field that
 * changed.
 */
class HouseInputWatcher implements TextWatcher {
    final Page1HouseSqualsActivity activity;

    HouseInputWatcher(Page1HouseSqualsActivity anActivity) {
        activity = anActivity;
    }

    public void onTextChanged(CharSequence charSequence, int m, int n, int t) {
    }

    public void beforeTextChanged(CharSequence charSequence, int m, int n, int t) {
    }

    /**
     * A partial entry such as "." counts as 0 until it becomes a number.
     */
    private static double parse(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            return 0.0D;
        }
    }

    public void afterTextChanged(Editable editable) {
        // An empty field sets its quantity and both of its costs to 0, so cleared fields drop out
        // of the totals below.
        if (activity.areaInput1.getText().length() != 0) {
            activity.wallArea = parse(activity.areaInput1);
            activity.calcValueO = activity.calcMaterialCost(1, activity.wallArea);
            activity.cachedValueC = activity.calcBasicCost(1, activity.wallArea);
        } else {
            activity.wallArea = 0.0D;
            activity.calcValueO = activity.wallArea;
            activity.cachedValueC = activity.wallArea;
        }
        if (activity.areaInput2.getText().length() != 0) {
            activity.floorArea = parse(activity.areaInput2);
            activity.calcValueP = activity.calcMaterialCost(1, activity.floorArea);
            activity.cachedValueD = activity.calcBasicCost(1, activity.floorArea);
        } else {
            activity.floorArea = 0.0D;
            activity.calcValueP = activity.floorArea;
            activity.cachedValueD = activity.floorArea;
        }
        if (activity.areaInput3.getText().length() != 0) {
            activity.ceilingArea = parse(activity.areaInput3);
            activity.calcValueQ = activity.calcMaterialCost(1, activity.ceilingArea);
            activity.cachedValueE = activity.calcBasicCost(1, activity.ceilingArea);
        } else {
            activity.ceilingArea = 0.0D;
            activity.calcValueQ = activity.ceilingArea;
            activity.cachedValueE = activity.ceilingArea;
        }
        if (activity.areaInput4.getText().length() != 0) {
            activity.doorArea = parse(activity.areaInput4);
            activity.calcValueR = activity.calcMaterialCost(1, activity.doorArea);
            activity.cachedValueF = activity.calcBasicCost(1, activity.doorArea);
        } else {
            activity.doorArea = 0.0D;
            activity.calcValueR = activity.doorArea;
            activity.cachedValueF = activity.doorArea;
        }
        if (activity.areaInput5.getText().length() != 0) {
            activity.windowArea = parse(activity.areaInput5);
            activity.calcValueS = activity.calcMaterialCost(1, activity.windowArea);
            activity.cachedValueG = activity.calcBasicCost(1, activity.windowArea);
        } else {
            activity.windowArea = 0.0D;
            activity.calcValueS = activity.windowArea;
            activity.cachedValueG = activity.windowArea;
        }
        if (activity.areaInput6.getText().length() != 0) {
            activity.wallPaintArea = parse(activity.areaInput6);
            activity.calcValueT = activity.calcMaterialCost(1, activity.wallPaintArea);
            activity.cachedValueH = activity.calcBasicCost(1, activity.wallPaintArea);
        } else {
            activity.wallPaintArea = 0.0D;
            activity.calcValueT = activity.wallPaintArea;
            activity.cachedValueH = activity.wallPaintArea;
        }
        if (activity.areaInput7.getText().length() != 0) {
            activity.ceilingPaintArea = parse(activity.areaInput7);
            // Each field is priced with the kind of its row on the breakdown pages: rooms 1,
            // sitting and dining rooms 2, bathrooms 3, the kitchen 4 and balconies 5.
            activity.calcValueU = activity.calcMaterialCost(2, activity.ceilingPaintArea);
            activity.cachedValueI = activity.calcBasicCost(2, activity.ceilingPaintArea);
        } else {
            activity.ceilingPaintArea = 0.0D;
            activity.calcValueU = activity.ceilingPaintArea;
            activity.cachedValueI = activity.ceilingPaintArea;
        }
        if (activity.areaInput8.getText().length() != 0) {
            activity.skirtingLength = parse(activity.areaInput8);
            activity.calcValueV = activity.calcMaterialCost(2, activity.skirtingLength);
            activity.cachedValueJ = activity.calcBasicCost(2, activity.skirtingLength);
        } else {
            activity.skirtingLength = 0.0D;
            activity.calcValueV = activity.skirtingLength;
            activity.cachedValueJ = activity.skirtingLength;
        }
        if (activity.areaInput9.getText().length() != 0) {
            activity.tileArea = parse(activity.areaInput9);
            activity.calcValueW = activity.calcMaterialCost(3, activity.tileArea);
            activity.cachedValueK = activity.calcBasicCost(3, activity.tileArea);
        } else {
            activity.tileArea = 0.0D;
            activity.calcValueW = activity.tileArea;
            activity.cachedValueK = activity.tileArea;
        }
        if (activity.areaInput10.getText().length() != 0) {
            activity.waterproofArea = parse(activity.areaInput10);
            activity.calcValueX = activity.calcMaterialCost(3, activity.waterproofArea);
            activity.cachedValueL = activity.calcBasicCost(3, activity.waterproofArea);
        } else {
            activity.waterproofArea = 0.0D;
            activity.calcValueX = activity.waterproofArea;
            activity.cachedValueL = activity.waterproofArea;
        }
        if (activity.areaInput11.getText().length() != 0) {
            activity.plasterArea = parse(activity.areaInput11);
            activity.calcValueY = activity.calcMaterialCost(3, activity.plasterArea);
            activity.cachedValueM = activity.calcBasicCost(3, activity.plasterArea);
        } else {
            activity.plasterArea = 0.0D;
            activity.calcValueY = activity.plasterArea;
            activity.cachedValueM = activity.plasterArea;
        }
        if (activity.areaInput12.getText().length() != 0) {
            activity.cabinetLength = parse(activity.areaInput12);
            activity.calcValueZ = activity.calcMaterialCost(4, activity.cabinetLength);
            activity.cachedValueN = activity.calcBasicCost(4, activity.cabinetLength);
        } else {
            activity.cabinetLength = 0.0D;
            activity.calcValueZ = activity.cabinetLength;
            activity.cachedValueN = activity.cabinetLength;
        }
        // From this field on, results go into the cachedValue fields. The sums below rely on these
        // exact field names, so keep them paired.
        if (activity.areaInput13.getText().length() != 0) {
            activity.fixtureCount = parse(activity.areaInput13);
            activity.cachedValueA = activity.calcMaterialCost(5, activity.fixtureCount);
            activity.cachedValueO = activity.calcBasicCost(5, activity.fixtureCount);
        } else {
            activity.fixtureCount = 0.0D;
            activity.cachedValueA = activity.fixtureCount;
            activity.cachedValueO = activity.fixtureCount;
        }
        if (activity.areaInput14.getText().length() != 0) {
            activity.pipeLength = parse(activity.areaInput14);
            activity.cachedValueB = activity.calcMaterialCost(5, activity.pipeLength);
            activity.cachedValueP = activity.calcBasicCost(5, activity.pipeLength);
        } else {
            activity.pipeLength = 0.0D;
            activity.cachedValueB = activity.pipeLength;
            activity.cachedValueP = activity.pipeLength;
        }
        // This is a plain sum of the raw inputs, so areas, lengths and the fixture count are added
        // together. For example, 20 + 15 + 3 gives 38.0.
        activity.totalFactor = activity.wallArea + activity.floorArea + activity.ceilingArea + activity.doorArea + activity.windowArea + activity.wallPaintArea + activity.ceilingPaintArea + activity.skirtingLength + activity.tileArea + activity.waterproofArea + activity.plasterArea + activity.cabinetLength + activity.fixtureCount + activity.pipeLength;
        // calcMaterialCost prices a row as the basic breakdown page does (calcStyleCost) and
        // calcBasicCost as the material page does (calcItemCost), so each total sums the figures
        // of its own page. These two totals are only stored. The only value shown on screen here
        // is totalFactor.
        activity.basicPrice = activity.calcValueO + activity.calcValueP + activity.calcValueQ + activity.calcValueR + activity.calcValueS + activity.calcValueT + activity.calcValueU + activity.calcValueV + activity.calcValueW + activity.calcValueX + activity.calcValueY + activity.calcValueZ + activity.cachedValueA + activity.cachedValueB;
        activity.materialPrice = activity.cachedValueC + activity.cachedValueD + activity.cachedValueE + activity.cachedValueF + activity.cachedValueG + activity.cachedValueH + activity.cachedValueI + activity.cachedValueJ + activity.cachedValueK + activity.cachedValueL + activity.cachedValueM + activity.cachedValueN + activity.cachedValueO + activity.cachedValueP;
        // String.valueOf on a double always shows a decimal point, so 38 appears as "38.0".
        activity.totalAreaText.setText(new StringBuilder(String.valueOf(activity.totalFactor)).toString());
    }
}
