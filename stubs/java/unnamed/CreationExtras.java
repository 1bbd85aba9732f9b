// Stand-in for lifecycle's CreationExtras under the name MainContentLambda uses.
package unnamed;

public abstract class CreationExtras {
}
