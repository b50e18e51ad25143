// Stand-in for the game's mcp.MethodsReturnNonnullByDefault annotation.
package mcp;

import java.lang.annotation.Documented;

@Documented
public @interface MethodsReturnNonnullByDefault
{
}
