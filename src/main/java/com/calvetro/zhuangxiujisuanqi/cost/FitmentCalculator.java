/*
 * Estimates renovation prices from a room's floor area. Each method treats the room as a rectangle
 * whose width is 0.618 times its length. It then applies fixed price formulas chosen by a style
 * code (1 to 5) or by material (1 to 5) and quality (1 to 3) codes. Any other code leaves the
 * result at 0.
 */
package com.calvetro.zhuangxiujisuanqi.cost;

public class FitmentCalculator {
    
    private final static double META = 0.618;

    /**
    * 房间风格对应装修价格
     */
    public static double calcStyleCost(int style, double sArea) {
        double result = 0;
        // l times w equals the area: for 20 m², l = √(20/0.618) ≈ 5.689 and w ≈ 3.516.
        double l = Math.sqrt(sArea / META), w = l * META, h = 0;
        // h stays 0 unless the width reaches 3, which needs an area of at least 9/0.618 ≈ 14.56;
        // below that, styles 1 and 2 lose their h term.
        if(META * l >= 3.00) {
            h = META * l;
        }
        // Styles 3 to 5 do not use h; style 1 also adds a flat 720.
        switch (style) {
            case 1:
                result = h * 1900d + (92d * (l + w) + 60d + 190d * (l + w) * 2.80) + l * 759d * w + 720d;
                break;
            case 2:
                result = h * 2340d + (36d * (l + w) + 60d + 190d * (l + w) * 2.80) + l * 115d * w;
                break;
            case 3:
                result = 60d + 150d * (l + w) * 2.80 + 720d + 305d * l * w
                        + ((l + w) * 2d + l * w) * 50d + 300d;
                break;
            case 4:
                result = 60d + 45d * l * w + 100d * (l + w) * 2.80 + ((l + w) * 2d + l * w) * 50d;
                break;
            case 5:
                result = 115d * l * w + 50d * (l * w + 2d * (l + w)) + (l + w) * 140d * 2.80;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 按材料类型与档次计算价格
     * @param cQuality 装修档次
     * @param cMaterial 材料类型
     * @param sArea 房间面积
     * @return 价格
     */
    public static double calcItemCost(int cQuality, int cMaterial, double sArea) {
        double result = 0;
        // Uses the same rectangle as calcStyleCost. Material 1 and 5 prices are flat, material 2
        // grows with l only, and materials 3 and 4 grow with l + w.
        double l = Math.sqrt(sArea / META), w = META * l;

        if(cMaterial == 1) {
            switch (cQuality) {
                case 1:
                    {
                        result = 6400d;
                        break;
                    }
                case 2:
                    {
                        result = 8500d;
                        break;
                    }
                case 3:
                    {
                        result = 10500d;
                        break;
                    }
            }
        }
        if(cMaterial == 2) {
            switch (cQuality) {
                case 1:
                    {
                        // For 20 m², quality 1 gives 5.689 × 300 + 7100 ≈ 8807.
                        result = l * 300d + 4300d + 2400d + 400d;
                        break;
                    }
                case 2:
                    {
                        result = l * 300d + 7300d + 2400d + 500d;
                        break;
                    }
                case 3:
                    {
                        result = l * 300d + 9000d + 3000d + 600d;
                        break;
                    }
            }
        }
        if(cMaterial == 3) {
            switch (cQuality) {
                case 1:
                    {
                        // For 20 m²: (5.689 + 3.516) × 400 × 2.80 ≈ 10310, plus 5650 ≈ 15960.
                        result = (l + w) * 400d * 2.80 + 5650d;
                        break;
                    }
                case 2:
                    {
                        result = (l + w) * 500d * 2.80 + 9030d;
                        break;
                    }
                case 3:
                    {
                        result = (l + w) * 600d * 2.80 + 13600d;
                        break;
                    }
            }
        }
        if(cMaterial == 4) {
            switch (cQuality) {
                case 1:
                    result = (l + w) * 1500d + (400d + 400d * (l + w) * 2.80 + 1000d + 150d);
                    break;
                case 2:
                    result = (l + w) * 2500d + (500d + 500d * (l + w) * 2.80 + 1200d + 200d);
                    break;
                 case 3:
                    result = (l + w) * 3200d + (600d + 600d * (l + w) * 2.80 + 1500d + 300d);
                    break;
            }
        }
        if(cMaterial == 5) {
            switch (cQuality) {
                case 1:
                    {
                        result = 2100d;
                        break;
                    }
                case 2:
                    {
                        result = 2200d;
                        break;
                    }
                case 3:
                    {
                        result = 2800d;
                        break;
                    }
            }
        }
        return result;
    }
}
