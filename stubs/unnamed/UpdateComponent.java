// Stand-in for Play Core's in-app update: the component that provides the AppUpdateManager.
package unnamed;

public class UpdateComponent {
    public final InstanceProvider managerProvider;

    public UpdateComponent(UpdateContextModule module) {
        managerProvider = new InstanceProvider(() -> new AppUpdateManager(module.context));
    }
}
