/*
 * Tests two game modules against a ContainerPage. SubpackageModule's loadSubpackage answers with
 * an empty script list when given a name and fails without one. VersionModule reports no update as
 * an event to the page. It applies an update by unpacking a zip into the game's source folder, and
 * it fails on a missing or non-zip file while leaving files already unpacked in place. Answers are
 * collected in call order, so results.get(n) is the answer to the nth call that replied.
 */
package com.vallavan.lib.leto.api.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallavan.lib.leto.api.ContainerPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppModulesTest {

    private ContainerPage page;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // A new page for each test gives an empty events list.
        page = Robolectric.buildActivity(ContainerPage.class).setup().get();
    }

    @Test
    public void subpackageAnswersNoScriptsAndNeedsAName() throws Exception {
        SubpackageModule module = new SubpackageModule(page);
        module.invoke("loadSubpackage", "{\"name\":\"stage2\"}", results::add);
        assertEquals("{\"scripts\":[],\"errMsg\":\"loadSubpackage:ok\"}", results.get(0));
        module.invoke("loadSubpackage", "{}", results::add);
        assertEquals("{\"errMsg\":\"loadSubpackage:fail\"}", results.get(1));
    }

    @Test
    public void versionUpdateUnpacksThePackageIntoTheGameFolder() throws Exception {
        VersionModule module = new VersionModule(page);
        // checkVersion answers through a page event, not the callback: the first entry in results
        // belongs to applyVersionUpdate.
        module.invoke("checkVersion", "{}", results::add);
        assertEquals("[onAppCheckForUpdate {\"hasUpdate\":false}]", page.events.toString());

        File zip = new File(page.getCacheDir(), "update.zip");
        // A one-entry zip with a nested path, so unpacking has to create the js folder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("js/game.js"));
            out.write("start();".getBytes(StandardCharsets.UTF_8));
        }
        // The package path field is set directly, with no download step.
        module.updatePackagePath = zip.getPath();
        module.invoke("applyVersionUpdate", "{}", results::add);
        assertEquals("{\"errMsg\":\"applyVersionUpdate:ok\"}", results.get(0));
        // The unpacked file should sit under getMiniAppSourcePath at the same relative path it had
        // in the zip.
        File script = new File(page.appConfig.getMiniAppSourcePath(page), "js/game.js");
        assertEquals("start();", new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8));

        // a package that is not there fails, and leaves the game's files
        module.updatePackagePath = new File(page.getCacheDir(), "gone.zip").getPath();
        module.invoke("applyVersionUpdate", "{}", results::add);
        assertEquals("{\"errMsg\":\"applyVersionUpdate:fail\"}", results.get(1));
        // A failed update leaves the unpacked script in place.
        assertTrue(script.exists());

        // nor does a file that is no zip
        File notZip = new File(page.getCacheDir(), "bad.zip");
        Files.write(notZip.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        module.updatePackagePath = notZip.getPath();
        module.invoke("applyVersionUpdate", "{}", results::add);
        assertEquals("{\"errMsg\":\"applyVersionUpdate:fail\"}", results.get(2));
        // The unreadable archive fails without changing the script's contents.
        assertEquals("start();", new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8));
    }
}
