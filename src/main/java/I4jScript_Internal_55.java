/*
 * A checkbox form-component condition that returns true exactly on Windows. Only the platform
 * check decides; every argument is ignored.
 */
import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_55 extends Script {

    private boolean eval(Context context, FormComponent formComponent, FormEnvironment formEnvironment, JCheckBox component) throws Exception {
        return Util.isWindows();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Argument order is context, form component, environment and checkbox; a mismatch fails
        // the casts.
        return PrimitiveWrapper.wrap(eval((Context) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JCheckBox) args[3]));
    }
}
