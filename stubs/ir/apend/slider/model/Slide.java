// Stands in for ir.apend.slider.model.Slide of the "ir.apend slider" library (not served by the
// registry): one slide of an image slider, with the members the app calls.
package ir.apend.slider.model;

/**
 * One slide: its id, the address of its image and the radius of the image corners, in dp.
 */
public class Slide {

    private final int id;
    private final String imageUrl;
    private final int imageCorner;

    public Slide(int id, String imageUrl, int imageCorner) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.imageCorner = imageCorner;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageCorner() {
        return imageCorner;
    }
}
