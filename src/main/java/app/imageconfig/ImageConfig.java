package app.imageconfig;

/**
 * Image loading settings held by AppConfig; none are read yet.
 */
public class ImageConfig {
}
