/*
 * Immutable value holding a session's settings: type, optional input configuration, output
 * configurations, executor, state callback, template id and parameters. equals and hashCode cover
 * the same seven fields, so instances built from equal parts and the same callback object compare
 * and hash alike. toString lists them and always ends with sessionColorSpace=null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigData {
    public final int sessionType;
    public final List inputConfiguration;
    public final ArrayList outputConfigurations;
    public final Executor executor;
    public final SessionStateCallback stateCallback;
    public final int sessionTemplateId;
    public final Map sessionParameters;

    public SessionConfigData(int sessionType, ArrayList inputConfiguration, ArrayList outputConfigurations, Executor executor, SessionStateCallback stateCallback, int sessionTemplateId, Map sessionParameters) {
        // Throws NullPointerException before any field is set if executor is null; the other
        // references are stored without checks.
        Objects.requireNonNull(executor);
        this.sessionType = sessionType;
        this.inputConfiguration = inputConfiguration;
        this.outputConfigurations = outputConfigurations;
        this.executor = executor;
        this.stateCallback = stateCallback;
        this.sessionTemplateId = sessionTemplateId;
        this.sessionParameters = sessionParameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionConfigData) {
                SessionConfigData other = (SessionConfigData) obj;
                // inputConfiguration is compared null-safely, so two null inputs match; the output
                // list and parameter map use their own equals.
                if (sessionType == other.sessionType && Intrinsics.areEqual(inputConfiguration, other.inputConfiguration) && outputConfigurations.equals(other.outputConfigurations) && Intrinsics.areEqual(executor, other.executor)) {
                    // The callback must be the very same object; an equal but distinct callback
                    // makes the instances unequal.
                    if (stateCallback != other.stateCallback) {
                        return false;
                    }
                    if (sessionTemplateId == other.sessionTemplateId && sessionParameters.equals(other.sessionParameters)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(sessionType) * 31;
        // A null input adds 0, matching equals treating two nulls as equal. Example: sessionType 1
        // gives 31, and a null input then gives (31 + 0) * 31 = 961.
        int afterInput = (hash + (inputConfiguration == null ? 0 : inputConfiguration.hashCode())) * 31;
        int afterOutputs = (outputConfigurations.hashCode() + afterInput) * 31;
        int afterExecutor = (executor.hashCode() + afterOutputs) * 31;
        int afterCallback = (stateCallback.hashCode() + afterExecutor) * 31;
        int afterTemplate = (Integer.hashCode(sessionTemplateId) + afterCallback) * 31;
        // Each step adds one field's hash and then multiplies by 31, including after the last
        // field.
        return (sessionParameters.hashCode() + afterTemplate) * 31;
    }

    @Override
    public final String toString() {
        return "SessionConfigData(sessionType=" + sessionType + ", inputConfiguration=" + inputConfiguration + ", outputConfigurations=" + outputConfigurations + ", executor=" + executor + ", stateCallback=" + stateCallback + ", sessionTemplateId=" + sessionTemplateId + ", sessionParameters=" + sessionParameters + ", sessionColorSpace=null)";
    }
}
