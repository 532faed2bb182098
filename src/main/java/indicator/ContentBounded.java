/*
 * Exposes the pixel edges of a pager title's drawn content.
 */
package indicator;

/**
 * 标题内容边界
 */
public interface ContentBounded extends PagerTitle {
 
    int getContentLeft();
 
    int getContentTop();
 
    int getContentRight();
 
    int getContentBottom();
}
