// Stand-in for the LitePal library (org.litepal), which no registry here serves: the model base class.
// The app's models only extend it (and some override getClassName); they call none of its methods.
package org.litepal.crud;

/**
 * Base class of the stored models.
 */
public class LitePalSupport {

    /**
     * The model's class name. Some of the app's models override this with a getter of their own
     * ClassName field, so it stays overridable.
     */
    protected String getClassName() {
        return getClass().getName();
    }
}
