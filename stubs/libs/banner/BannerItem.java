// Stands in for XUI's banner item (com.xuexiang.xui.widget.banner.widget.banner.BannerItem), imported here as banner.BannerItem.
package banner;

public class BannerItem {
    public String imgUrl;
    public String title;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getImageUrl() { return imgUrl; }
    public void setImageUrl(String imageUrl) { this.imgUrl = imageUrl; }
    public String getImage() { return imgUrl; }
    public void setImage(String image) { this.imgUrl = image; }
    public String getUrl() { return imgUrl; }
    public void setUrl(String url) { this.imgUrl = url; }
}
