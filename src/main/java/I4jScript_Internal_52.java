/*
 * A condition that is true only while the sys.responseFile variable is unset.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_52 extends Script {

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // A null lookup means no response file is in use.
        if (context.getVariable("sys.responseFile") == null) return true;
        return false;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Unwraps the context and action from args.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
