package b.a;

/**
 * Stand-in for PermissionsDispatcher's PermissionRequest (not served): a pending permission
 * request; a() proceeds with it.
 */
public interface a_2 {
    void a();
}
