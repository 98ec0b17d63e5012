/*
 * Plays EuroCorner2 end to end under a headless MicroEmulator, with no screen and no sound. Each
 * test starts a fresh MIDlet in start() and keeps it in game. It taps keys through the emulator's
 * DisplayAccess, then polls the game's fields with waitFor until the game thread reaches the
 * expected state. The helpers build on one another. menu() reaches the main menu, then choose() or
 * kickOff() leave it, match() combines the two, and header(), skipCorner(), dive() and concede()
 * play single moves. Each helper assumes the screen the previous step left behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Plays EuroCorner2 as MicroEmulator runs it: the emulator starts the MIDlet, keys reach its current
 * canvas through the emulator's display, and results are read from the game's fields.
 */
public class EuroCorner2Test {

	/**
	 * The negative values are the key codes sent for the arrows, the centre key and the two soft
	 * keys. The positive codes used elsewhere are digit characters: 48 is '0' and 49 to 54 are '1'
	 * to '6'. In SAVE_KEY a 0 means that dive() presses nothing.
	 */
	static final int LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
	// The dive that saves a shot at each target bfd; target 5 is saved by standing still.
	static final int[] SAVE_KEY = {52, 49, 50, 51, 54, 0};

	/**
	 * Set again by start() before each test, so no test sees another test's MIDlet.
	 */
	EuroCorner2 game;

	@Before
	public void start() {
		// The system class loader loads the MIDlet from the test's own class, so the cast below
		// and the field reads all see one EuroCorner2.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "EuroCorner2"});
		game = (EuroCorner2) MIDletBridge.getCurrentMIDlet();
	}

	@After
	public void stop() {
		// No screen is ticked in state 15, so this game stays still while the next one runs.
		game.state = 15;
	}

	/**
	 * Sends a press and then a release, so each call is a single tap and never a held key.
	 */
	void press(int key) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(key);
		display.keyReleased(key);
	}

	/**
	 * Polls every 2 ms for up to 20 s, because the game changes its fields on its own thread. On
	 * timeout, fail() throws and ends the loop.
	 */
	void waitFor(String what, BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			Thread.sleep(2);
		}
	}

	void menu() throws Exception {
		// The title screen is waited out first, until menuWait reaches 5, and only then is FIRE
		// pressed.
		waitFor("the title", () -> game.menuWait == 5);
		press(FIRE);
		waitFor("the menu", () -> game.state == 2);
	}

	/** Steps the menu from its first entry to entry and chooses it. */
	void choose(int entry) {
		// Assumes the menu shows its first entry. Entry 1 presses no RIGHT, and entry 4 presses
		// RIGHT three times.
		for (int i = 1; i < entry; i++) press(RIGHT);
		press(FIRE);
	}

	void match() throws Exception {
		menu();
		kickOff();
	}

	/** Chooses the first menu entry and the team, then leaves the loading screen for the match. */
	void kickOff() throws Exception {
		press(FIRE);
		waitFor("the team screen", () -> game.state == 8);
		press(FIRE);
		waitFor("the loading screen", () -> game.state == 9);
		press(FIRE);
		// Requires both the game canvas on screen and gamePaint at 2 before any test plays.
		waitFor("the match", () -> game.display.getCurrent() == game.gameCanvas && game.gamePaint == 2);
	}

	/** Locks direction and power at once and tries no header, then takes the next corner. */
	void skipCorner() {
		for (int i = 0; i < 4; i++) press(FIRE);
	}

	void defendPrompt() throws Exception {
		// Five corners are played, and then the game asks the player to defend.
		for (int i = 0; i < 5; i++) skipCorner();
		waitFor("the defend prompt", () -> game.att == 3);
		press(FIRE);
		waitFor("the first shot", () -> game.att == 2);
	}

	/** Kicks with the power that puts the ball on the free player's head, moves him under it and heads. */
	void header() throws Exception {
		press(FIRE);
		waitFor("the power bar", () -> game.stage == 2);
		// The power needed depends on the arrow direction: 20 for direction 1, 30 for direction 2
		// and 12 otherwise. For direction 2, FIRE is pressed as soon as power reaches 30.
		int low = game.arrd == 1 ? 20 : game.arrd == 2 ? 30 : 12;
		waitFor("power " + low, () -> game.power >= low);
		press(FIRE);
		waitFor("the flight", () -> game.stage == 4);
		// x tracks the player locally, assuming each tap moves him 4 px. The two loops stop him
		// between landX-7 and landX-3. Example: with x=100 and landX=90, four LEFT taps take him
		// to 84, and 84 is not below 83, so no RIGHT follows.
		int landX = game.b2x, landY = game.b2y, x = game.p1x[game.psel];
		for (; x > landX - 3; x -= 4) press(LEFT);
		for (; x < landX - 7; x += 4) press(RIGHT);
		// He heads once the ball is within 14 px of its landing height.
		waitFor("the ball at his head", () -> Math.abs(game.b1y - landY) <= 14);
		press(FIRE);
		waitFor("the goal", () -> game.b1x <= 80 && game.b1y <= 35);
	}

	/** Waits until the shot is at most ticks from its target, dives with key (0 stands still), waits for the result. */
	void dive(int key, int ticks) throws Exception {
		// Waits for gt to pass 10 and for the predicted arrival to be no more than ticks away,
		// then dives.
		waitFor("the shot", () -> game.gt > 10 && ticksToTarget() <= ticks);
		if (key != 0) press(key);
		waitFor("the result", () -> game.pause == 1);
	}

	/** Ticks until the shot is within 4 px of its target: each tick it closes a third of its gap. */
	int ticksToTarget() {
		// Replays the ball's motion from its current position. Before the kick, each tick it moves
		// a third of the way toward the kicker at p4x/p4y[ps]. Once kicked, it moves toward the
		// target bfx2/bfy2[bfd]. Integer division still moves it at least 1 px while the gap is 3
		// or more, so the loop ends. Example: from x=0 toward tx=30 the ball passes 10, 16, 20,
		// 23, 25, 26 and 27, and the method returns 7.
		int x = game.bfx, y = game.bfy, tx = game.bfx2[game.bfd], ty = game.bfy2[game.bfd];
		boolean kicked = game.btd == 1;
		for (int n = 0;; n++) {
			kicked |= x + 4 >= game.p4x[game.ps];
			if (kicked && Math.abs(tx - x) < 4 && Math.abs(ty - y) < 4) return n;
			x += ((kicked ? tx : game.p4x[game.ps]) - x) / 3;
			y += ((kicked ? ty : game.p4y[game.ps]) - y) / 3;
		}
	}

	void concede() throws Exception {
		int turn = game.turn;
		// Dives for the entry after bfd. The SAVE_KEY values are all distinct and (bfd+1)%5 is
		// never bfd, so the dive never matches the target.
		dive(SAVE_KEY[(game.bfd + 1) % 5], 6);
		press(FIRE);
		// The fifth goal can end the match, so the game-over screen also counts as moving on.
		waitFor("the next shot", () -> game.turn != turn || game.display.getCurrent() == game.gameover);
	}

	@Test
	public void loadingBarLeadsToTheTitleAndTheMenuStepsAndWraps() throws Exception {
		waitFor("the loading bar", () -> game.state == 0 && game.count >= 10);
		waitFor("Press Joystick", () -> game.state == 1 && game.menuWait == 5);
		menu();
		assertEquals(1, game.no);
		// LEFT from the first entry wraps round to the last one, Exit, which is entry 6.
		press(LEFT);
		waitFor("Exit", () -> game.no == 6);
		press(RIGHT);
		waitFor("Start2play", () -> game.no == 1);
		press(RIGHT);
		// With entry 2 showing, the left soft key chooses it just as FIRE would.
		press(SOFT_LEFT);
		waitFor("Game2play chosen by the left soft key", () -> game.state == 3);
	}

	@Test
	public void game2playScrollsWrapsAndReturns() throws Exception {
		menu();
		choose(2);
		waitFor("the story", () -> game.state == 3 && game.sumx > -100);
		// Jumping the scroll position on saves waiting for the text to scroll. The wait then
		// checks that it restarts below 0.
		game.sumx = 220;
		waitFor("the story to wrap", () -> game.sumx < 0);
		press(FIRE);
		waitFor("the menu", () -> game.state == 2);
	}

	@Test
	public void how2playScrollsWrapsAndReturns() throws Exception {
		menu();
		choose(3);
		waitFor("the instructions", () -> game.state == 4 && game.sumx > -100);
		game.sumx = 300;
		waitFor("the instructions to go on", () -> game.sumx > 320);
		game.sumx = 535;
		waitFor("the instructions to wrap", () -> game.sumx < 0);
		press(FIRE);
		waitFor("the menu", () -> game.state == 2);
	}

	@Test
	public void soundSwitchesAndSilencesTheResults() throws Exception {
		menu();
		choose(4);
		waitFor("Sound(off)", () -> game.sound == 1);
		press(FIRE);
		waitFor("Sound(on)", () -> game.sound == 0);
		press(FIRE);
		waitFor("Sound(off)", () -> game.sound == 1);
		// Three LEFT taps go back from Sound to the first entry, so kickOff starts a match.
		for (int i = 1; i < 4; i++) press(LEFT);
		kickOff();
		// FIRE twice locks direction and power at once. The kick misses to (100,100), and with
		// sound off soundp stays at 0.
		press(FIRE);
		press(FIRE);
		waitFor("You missed that one!", () -> game.b1x == 100 && game.b1y == 100 && game.stage == 6);
		assertEquals(0, game.soundp);
	}

	@Test
	public void aboutReturnsToTheMenu() throws Exception {
		menu();
		choose(5);
		waitFor("About", () -> game.state == 6);
		press(FIRE);
		waitFor("the menu", () -> game.state == 2);
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception {
		menu();
		// LEFT from the first entry wraps round to Exit.
		press(LEFT);
		press(FIRE);
		waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != game);
	}

	@Test
	public void teamScreenLoadsTheChosenSide() throws Exception {
		menu();
		press(FIRE);
		waitFor("the team screen", () -> game.state == 8 && game.team == 1);
		press(RIGHT);
		waitFor("Netherlands", () -> game.team == 2);
		press(LEFT);
		waitFor("Germany", () -> game.team == 1);
		press(RIGHT);
		press(FIRE);
		waitFor("the Dutch sprites", () -> game.state == 9 && game.p3h != null);
		// Comparing the top-left pixel shows that the chosen Dutch heads went to p1n and the
		// German heads to p2n.
		assertEquals(colour("/nethead1.gif"), colour(game.p1n));
		assertEquals(colour("/gerhead1.gif"), colour(game.p2n));
		press(FIRE);
		waitFor("the match", () -> game.display.getCurrent() == game.gameCanvas);
	}

	static int colour(String name) throws Exception {
		return colour(Image.createImage(name));
	}

	/**
	 * Returns the ARGB value of pixel (0,0).
	 */
	static int colour(Image image) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0];
	}

	@Test
	public void headerScoresAndFireTakesTheNextCorner() throws Exception {
		match();
		header();
		waitFor("Gooaall !! with its sound", () -> game.soundp == 1);
		assertEquals(1, game.score1);
		press(FIRE);
		// turn counts down from 5, so 4 means the second corner.
		waitFor("the next corner", () -> game.stage == 0 && game.turn == 4);
		assertEquals(0, game.soundp);
	}

	@Test
	public void matchingDiveInTimeSavesAndFireTakesTheNextShot() throws Exception {
		match();
		defendPrompt();
		// The matching dive, pressed 6 ticks before arrival, keeps score2 at 0.
		dive(SAVE_KEY[game.bfd], 6);
		assertEquals("GREAT SAVE", 0, game.score2);
		press(FIRE);
		waitFor("the next shot", () -> game.pause == 0 && game.turn == 4);
	}

	@Test
	public void gameOverKeepsTheBestScoreAndPlayAgainStartsAtNil() throws Exception {
		match();
		header();
		press(FIRE);
		// One header and four skipped corners make five corners. Five goals conceded then end the
		// game 1-5, and 1 is stored as the best score.
		for (int i = 0; i < 4; i++) skipCorner();
		waitFor("the defend prompt", () -> game.att == 3);
		press(FIRE);
		for (int i = 0; i < 5; i++) concede();
		waitFor("YOU LOST", () -> game.display.getCurrent() == game.gameover && !game.highscorecheck);
		assertEquals(1, game.score1);
		assertEquals(5, game.score2);
		assertEquals(1, game.HighScoreDisplayDB());

		press(FIRE);
		// Play Again returns to the menu on its first entry, with gameend set to 1.
		waitFor("Play Again", () -> game.state == 2 && game.gameend == 1 && game.no == 1);
		kickOff();
		assertEquals(0, game.gameend);
		assertEquals(0, game.score1);
		assertEquals(0, game.score2);
		// Two headers and three skipped corners give 2 goals this time, and 2 replaces 1 as the
		// stored best.
		header();
		press(FIRE);
		header();
		press(FIRE);
		for (int i = 0; i < 3; i++) skipCorner();
		waitFor("the defend prompt", () -> game.att == 3);
		press(FIRE);
		for (int i = 0; i < 5; i++) concede();
		waitFor("the second game over", () -> game.display.getCurrent() == game.gameover && !game.highscorecheck);
		press(SOFT_LEFT);
		waitFor("the menu", () -> game.state == 2);
		assertEquals("the better second game", 2, game.HighScoreDisplayDB());
	}

	@Test
	public void pauseFreezesTheMatchAndContinueResumesIt() throws Exception {
		match();
		press(FIRE);
		waitFor("the power bar", () -> game.stage == 2);
		press(SOFT_RIGHT);
		waitFor("PAUSED", () -> game.checkPause);
		int power = game.power;
		// FIRE while paused must neither lock the power nor advance the stage. The 400 ms sleep
		// gives the game thread time to act if it wrongly would.
		press(FIRE);
		Thread.sleep(400);
		assertEquals(2, game.stage);
		assertEquals(power, game.power);
		press(SOFT_RIGHT);
		waitFor("the power bar to run again", () -> game.power != power);

		// Putting another screen in front of the canvas, as an incoming call would, pauses the
		// match by itself.
		game.display.setCurrent(new Form("A call"));
		waitFor("the hidden match to pause", () -> game.checkPause);
		game.display.setCurrent(game.gameCanvas);
		press(SOFT_RIGHT);
		waitFor("the match to run", () -> !game.checkPause);

		// The left soft key leaves for the menu, whose first entry now continues the match at the
		// same stage and turn.
		press(SOFT_LEFT);
		waitFor("Continue2play", () -> game.state == 2 && game.game == 1 && game.no == 1);
		press(FIRE);
		waitFor("the match", () -> game.display.getCurrent() == game.gameCanvas);
		assertEquals(2, game.stage);
		assertEquals(5, game.turn);

		// The phone pauses the MIDlet and resumes it with startApp.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		assertEquals(10, game.state);
		assertEquals(2, game.stage);
	}

	@Test
	public void keyZeroSwitchesAttackingAndDefending() throws Exception {
		match();
		// The '0' key toggles att between attacking (1) and defending (2).
		press(48);
		waitFor("defending", () -> game.att == 2);
		press(48);
		waitFor("attacking", () -> game.att == 1);
	}

	@Test
	public void hexToBytesReadsEitherCaseAndIgnoresAnOddDigit() {
		assertEquals(31, EuroCorner2.hexToBytes("1F")[0]);
		assertEquals(31, EuroCorner2.hexToBytes("1f")[0]);
		// An odd trailing digit is dropped, so three digits make one byte.
		assertEquals(1, EuroCorner2.hexToBytes("1F2").length);
	}

	@Test
	public void headerNeedsTheWindowTheReachAndPower() throws Exception {
		match();
		game.pause = 1; // Act stands still, so the ball stays where it is put
		// direction, free player, ball height, ball x from the player, power, goals
		int[][] headers = {
			{1, 0, 25, 7, 12, 1},
			{1, 0, 45, 0, 12, 0},
			{1, 0, 30, -7, 12, 0},
			{1, 0, 30, 0, 10, 0},
			{2, 1, 10, -6, 12, 1},
			{3, 2, 40, 0, 32, 1},
			{3, 3, 70, 0, 12, 0},
		};
		for (int[] h : headers) {
			game.stage = 4;
			game.arrd = h[0];
			game.psel = h[1];
			game.b1y = h[2];
			// The ball is placed relative to the free player's x, so the offset column measures
			// reach.
			game.b1x = game.p1x[h[1]] + h[3];
			game.power = h[4];
			int score = game.score1;
			press(FIRE);
			// Stage 6 follows every header attempt, whether or not it scores.
			waitFor("the header", () -> game.stage == 6);
			assertEquals("header " + Arrays.toString(h), h[5], game.score1 - score);
		}
	}

	@Test
	public void powerPicksTheTargetAndTheFreePlayer() throws Exception {
		match();
		game.pause = 1; // the arrow and the power bar stand still
		// direction, power, target x, target y, free player
		int[][] kicks = {
			{2, 8, 100, 100, 1},
			{2, 10, 104, 56, 1},
			{1, 28, 105, 30, 0},
			{3, 30, 165, 10, 3},
			{3, 32, 165, 10, 2},
			{2, 40, 140, 0, 1},
		};
		for (int[] k : kicks) {
			game.stage = 0;
			game.arrd = k[0];
			press(FIRE);
			waitFor("the power bar", () -> game.stage == 2);
			game.power = k[1];
			press(FIRE);
			waitFor("the flight", () -> game.stage == 4);
			String kick = Arrays.toString(k);
			assertEquals(kick, k[2], game.b2x);
			assertEquals(kick, k[3], game.b2y);
			assertEquals(kick, k[4], game.psel);
		}
	}

	@Test
	public void aSaveNeedsTheMatchingDiveInItsFrames() throws Exception {
		match();
		defendPrompt();
		// If the right response is to stand still, 52 is pressed instead, so that some dive
		// happens. With ticks at 99 it comes far too early.
		int early = SAVE_KEY[game.bfd] == 0 ? 52 : SAVE_KEY[game.bfd];
		dive(early, 99);
		assertEquals("a dive over before the ball comes", 1, game.score2);
		press(FIRE);
		waitFor("the next shot", () -> game.turn == 4);
		dive(SAVE_KEY[(game.bfd + 1) % 5], 6);
		assertEquals("a dive the wrong way", 2, game.score2);
	}

	@Test
	public void fiveTurnsASideAndATieStartsFiveMoreCorners() throws Exception {
		match();
		// Four corners bring turn from 5 down to 1. The fifth corner hands over to defending, and
		// turn is back at 5.
		for (int i = 0; i < 4; i++) skipCorner();
		waitFor("the fifth corner", () -> game.turn == 1);
		assertEquals(1, game.att);
		skipCorner();
		waitFor("the defend prompt", () -> game.att == 3 && game.turn == 5);
		press(FIRE);
		for (int shot = 5; shot > 0; shot--) {
			int turn = shot;
			waitFor("shot " + shot, () -> game.att == 2 && game.turn == turn);
			dive(SAVE_KEY[game.bfd], 6);
			press(FIRE);
		}
		// All five shots are saved and it is 0-0, so the attack restarts with five more corners.
		waitFor("five more corners", () -> game.att == 1 && game.turn == 5);
		assertEquals(0, game.score1);
		assertEquals(0, game.score2);
	}
}
