// Stand-in for Room's QueryInterceptorProgram (passed through untouched).
package database;

public final class InterceptorProgram {
}
