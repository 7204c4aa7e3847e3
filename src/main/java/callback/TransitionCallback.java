package callback;

/**
 * Marker type for the callback that TransitionAdapter receives from the slideshow.
 */
public interface TransitionCallback {
}
