package refresh.callback;

/**
 * A simple callback that can be used to initialize the component
 */
public interface Initializable {

    /**
     * Initialize the object
     */
    void initialize();
}
