/*
 * Declares one suspending step that runs with an execution scope, a handler and a step.
 */
package unnamed;

public interface ContinuationCallback extends Continuable {

    Object executeSuspend(ExecutionScope executionScope, ActionHandler handler, SuspendStep step);
}
