/*
 * A condition that mirrors the installService boolean variable: true runs the guarded step and
 * false skips it.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_58 extends Script {

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (context.getBooleanVariable("installService")) return true;
        return false;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Casts the two arguments and wraps the result.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
