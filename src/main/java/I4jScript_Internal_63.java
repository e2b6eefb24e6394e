import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A condition that is true for interactive installs and false when the installer runs unattended.
 */
public class I4jScript_Internal_63 extends Script {

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return !context.isUnattended();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Casts the installer context and action from args.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
