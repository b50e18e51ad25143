// The example host: does what Forge does when it loads a mod on the client (single player), on
// the stand-in in stubs/, and prints what the mod registered. It is not part of the mod's jar.
package host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Finds the mods on its own class path and builds them, then fills proxies and registers
 * subscribers before posting pre-init, registry and model events in that order. Last, it prints
 * what ended up in each registry.
 */
public final class ExampleHost
{
    /**
     * Passed to every item Register subscriber; its contents are listed once all events are
     * posted.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUNDS = new IForgeRegistry<>();
    /**
     * Set before any work starts, so a second call returns at once, even if the first call failed
     * part way.
     */
    private static boolean loaded;

    public static void main(String[] args) throws Exception
    {
        load();
    }

    /** Loads the mods found beside this host once, as Forge does on the client. */
    public static synchronized void load() throws Exception
    {
        if (loaded)
        {
            return;
        }
        loaded = true;
        // Names are sorted, so mods are built and subscribers registered in class-name order.
        List<Class<?>> classes = scanClasses();
        List<Object> mods = new ArrayList<>();
        for (Class<?> type : classes)
        {
            if (type.isAnnotationPresent(Mod.class))
            {
                // Each @Mod class needs a public no-argument constructor; the instance is kept for
                // the pre-init pass.
                mods.add(type.getDeclaredConstructor().newInstance());
                for (Field field : type.getFields())
                {
                    SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                    if (proxy != null)
                    {
                        // The field is set with a null target, so it is a static field; the named
                        // class is loaded and built with its no-argument constructor. For
                        // HeavenBlockMod this puts a ClientProxy into proxy.
                        field.set(null, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
                    }
                }
                System.out.println("mod " + type.getAnnotation(Mod.class).modid() + " created");
            }
        }
        // A second pass, so subscribers are added only after every mod and proxy exists and before
        // any event is posted.
        for (Class<?> type : classes)
        {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
            {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        for (Object mod : mods)
        {
            for (Method method : mod.getClass().getMethods())
            {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class)
                {
                    // Each mod gets a client-side event, so HeavenBlockMod.preInit takes its
                    // client branch.
                    method.invoke(mod, new FMLPreInitializationEvent(Side.CLIENT));
                }
            }
        }
        // Items, then sounds, then models; each event reaches every subscriber registered above.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, SOUNDS));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());

        for (Item item : ITEMS.getValuesCollection())
        {
            System.out.println("item " + item.getRegistryName() + ", model " + ModelLoader.MODELS.get(item));
        }
        for (SoundEvent sound : SOUNDS.getValuesCollection())
        {
            System.out.println("sound " + sound.getRegistryName());
        }
        for (Map.Entry<String, Class<? extends Entity>> entity : EntityRegistry.ENTITIES.entrySet())
        {
            System.out.println("entity " + entity.getKey() + ", " + entity.getValue().getName());
        }
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<?>> factory : RenderingRegistry.FACTORIES.entrySet())
        {
            // Each factory gets a fresh RenderManager; the printed name is the renderer's
            // superclass, so a subclassed renderer shows its base type.
            RenderBiped renderer = factory.getValue().createRenderFor(new RenderManager());
            System.out.println("renderer of " + factory.getKey().getSimpleName() + ", " + renderer.getClass().getSuperclass().getSimpleName() + " with " + renderer.layers.size() + " layer(s)");
        }
        for (CreativeTabs tab : CreativeTabs.TABS)
        {
            // func_78016_d is the method ModTabs overrides to build its icon stack.
            System.out.println("creative tab " + tab.label + ", icon " + tab.func_78016_d());
        }
    }

    /** Every class beside this host, looked at without being initialised, as Forge scans a mod. */
    private static List<Class<?>> scanClasses() throws Exception
    {
        // The directory or archive this class came from; if it is a single file, the walk yields
        // only that file and no classes are found.
        Path root = Paths.get(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root))
        {
            // Relative paths become binary names, so a/b/C.class turns into a.b.C after the six
            // characters of .class are dropped.
            names = files.map(path -> root.relativize(path).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names)
        {
            // With initialize false, static initialisers such as ModItems' item constructors do
            // not run during the scan, only on first real use.
            classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
        }
        return classes;
    }
}
