/*
 * A condition for the uninstaller that is true when it runs interactively and false in unattended
 * mode.
 */
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_64 extends Script {

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
        return !context.isUnattended();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Takes uninstaller types, not installer ones, from args.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1]));
    }
}
