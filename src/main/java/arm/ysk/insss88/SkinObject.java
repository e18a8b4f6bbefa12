/*
 * Holds one skin: a file name, the asset image name that is also its saved key, and its star flag.
 */
package arm.ysk.insss88;

public class SkinObject {
    String skinFile;
    String skinImage;
    boolean isGold;

    public SkinObject(String skinFile, String skinImage, boolean isGold) {
        this.skinFile = skinFile;
        this.skinImage = skinImage;
        this.isGold = isGold;
    }

    public boolean isGold() {
        return isGold;
    }
}
