/*
 * Runs a two-phase corner-kick football game on Nokia FullCanvas screens. The player first takes
 * five corner kicks, timing the aim, the power and a header, then keeps goal against five kicks,
 * and a tied score starts another round. One 80 ms timer task drives everything: it calls the menu
 * canvas's scroll1 while state is 0 to 9 and the game canvas's scroll when state is 10, and the
 * match paint then advances play through Act. All three canvases share public fields of the
 * MIDlet, such as att, stage, turn and the scores. At game over, score1 is compared with one byte
 * kept in a record store, which is overwritten when beaten.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class EuroCorner2 extends MIDlet{

	Display display;
	public Image netFlag,gerFlag;
	public Image ball1;
	public Image ball2;
	public Image ball3;
	public Image ball4;
	public Image ball5;
	public Image ball6;
	public Image ball7;
	public Image ball8;
	public Image arr1;
	public Image arr2;
	public Image arr3;
	public Image arr,patch, tri;
	public Image tri1;
	public Image go1,go2,go3,go4,go5, go6, go7, go8,go9, go10;
	public Image p1n, p1h, p2n, p2h, p2h2;
	public Image g1k, g2k, g3k;

	public Image p3n, p3h, p4n, p4h;//games2
	/**
	 * Animation frame per player, 1 to 4, shared by both sides in the attack view. Frames 1 and 3
	 * draw the normal sprite, with 3 shifted right 3 px, and frames 2 and 4 draw the alternate
	 * one. paint steps each entry on every fourth gt tick and wraps 4 back to 1.
	 */
	public int [] pdd = {1,2,3,4};
	public Image p1h2, tp1, tp2, gameover1, gameover2;
	Intro intro;
	public Image bullet,imgmenu, loading;
	public Image m2w, imggameover, imgintro,imgbg,imgbg2;
	/**
	 * state selects the screen: 0 loading bar, 1 splash, 2 menu, 3 and 4 scrolling text, 6 about,
	 * 7 exit, 8 team choice, 9 image loading, 10 match, 15 game over. fire is a latch set by the
	 * menu key handler and consumed by the next timer tick; no is the menu item, 1 to 6.
	 */
	int state, count, menuWait, selectx, selecty, selectno,down,right,left,fire;
	int sound=0, w, h, introcnt;
	/**
	 * att is the match phase: 1 taking corners, 2 keeping goal, 3 the prompt between them. turn
	 * counts the kicks left in that phase, and stage steps an attacking kick from 0 (aiming) to 6
	 * (result shown). power runs 0 to 50 on the meter. arrd is the aim, 1 to 3, or 4 after a
	 * scoring header and 5 after a cross that went through.
	 */
	public int score1,score2, turn,rt,up,dn,lf,mfrk,mfrt,mfrf,hfr, arrd, dd, power, powerd,stage,psel, att,team,opsel;
	/**
	 * In the keeper phase, bfx,bfy is the ball and btx,bty the small dot drawn with fillArc. golid
	 * is the chosen dive (0 none, or 1 to 4 or 6 by key) and mfr is its frame; pause=1 freezes Act
	 * until FIRE calls reset. In the attack phase, b1 is the ball, b2 its target and flight the
	 * divisor for its next step.
	 */
	public int bx, by, btx,bty,bfx,bfy, bd, flight,b1x,b1y,b2x,b2y,gt,score,golid,mfr,btd,hing,going, pause,ps;
	int bfd,load,no,xy,gameend,game;
	GameCanvas gameCanvas;
	Gameover gameover;
	/**
	 * Fixed screen spots. p1 holds the four attackers; their x is jittered by Init and reset,
	 * which write it from their own literal bases 101, 127, 153 and 127, so editing this
	 * initializer alone does not move them. p2 holds the four defenders. bfx2/bfy2 are the six
	 * keeper-phase shot targets, indexed by bfd. p3 and p4 are the three pairs drawn in the keeper
	 * phase, and p4[ps] is also where the ball travels first.
	 */
	int p1x[]={101,127,153,127}, p1y[]={32,16,24,56}, p2x[]={108,101,121,147}, p2y[]={8,48,32,48}, bfx2[]={71,80,117,151,160,115}, bfy2[]={113,80,80,80,113,117}, p3x[]={62,114,147}, p3y[]={136,144,136}, p4x[]={82,125,101}, p4y[]={128,128,152};
	public int sumx=0;
	/**
	 * Target of the dot once the ball has reached the header spot; reset and Init change bty2
	 * according to bfd.
	 */
	int btx2=0,mt, bty2=40;
	static final String DBNAME = "Test";
	public Image[] goli1 = new Image[4];
	/**
	 * Lines of the two scrolling text pages. Intro.paint loops over exactly 15 and 36 entries, and
	 * scroll1 wraps at 15*15 = 225 and 36*15 = 540 pixels, so adding a line means changing those
	 * numbers too.
	 */
	String sum[]={"The stadium\u2019s roaring!", "Thousands of football", "fans cheer on their ", "favourite team in this", "crucial match between", "Germany & Netherlands.", "It\u2019s down to the last", "few moments as the ", "game is decided by", "corner kicks. So choose", "your team and head that", "ball into the goal. ", "If you call yourself", "a football fanatic,", "let's see your spirit!"},
	sum1[]={"When you take the ","corner kick:","Press FIRE to select","the direction to ", "kick the ball. ","The player who the ","ball is passed to is","marked with a RED ", "arrow over him.","Press FIRE to select","the power to kick ","the ball.","Press FIRE to jump ","up and head the ball","when it\u2019s near the ","free player.","Press LEFT to move ", "the player marked ","with the RED arrow ","left. ","Press RIGHT to move","the player marked ","with the RED arrow ", "right.","When you defend a ","corner kick:","goalkeeper defend ","the goal.","Press 4 to dive left","Press 1 to dive ","top-left","Press 2 to jump ","straight up","Press 3 to dive ","top-right","Press 6 to dive right"};
	Timer timer=new Timer();
	/**
	 * Shared read buffer for the three field initializers below. It must be declared first because
	 * field initializers run in text order, and its 200 bytes cap the size of each tune. A load
	 * that fails leaves that Sound null.
	 */
	byte soundBuffer[] = new byte[200];
	Sound intros = loadSound(this, "/intro.ott", soundBuffer);
	Sound goal = loadSound(this, "/goal.ott", soundBuffer);
	Sound miss = loadSound(this, "/miss.ott", soundBuffer);
	/**
	 * ran feeds ranno and also marks that startApp has already run; rnd is recreated by every Init
	 * and reset. lastOffset is the previous offset ranno produced, shared by all of its callers.
	 */
	Random rnd, ran;int lastOffset;
	int spare;

	/**
	 * Allows one high-score write per game over: Gameover's constructor sets it true, and its
	 * paint clears it after writing.
	 */
	public boolean highscorecheck;
	public boolean highscoretext;

	/**
	 * When true, the match canvas shows the PAUSED banner instead of the match, and every game key
	 * except -7 does nothing. -7 toggles it, and scroll sets it when the canvas is hidden.
	 */
	public boolean checkPause;

	/**
	 * The timer task is created as a field, so it exists before startApp schedules it.
	 */
	FieldMover mover = new FieldMover(this);

	/**
	 * The field initializers have already loaded the sounds when this body runs, and the Intro and
	 * GameCanvas constructors rely on that when they set the gains.
	 */
	public EuroCorner2() {
		highscorecheck  = true;
		highscoretext = false;
		intro=new Intro(this);
		gameCanvas=new GameCanvas(this);
		display= Display.getDisplay(this);

	}

	/**
	 * Returns a value in j..k drawn from ran, which startApp must create first. offset = |nextInt
	 * % (range+1)| lies in 0..range. If it equals the last offset, it is pushed up by range/3,
	 * then pulled back by range/2 once it reaches k. Example with (-8,8): range is 16. If the last
	 * offset was 12 and 12 comes again, it becomes 17, then 9, giving -8+9 = 1. If the last offset
	 * was 3 and 3 comes again, it becomes 8, then 0, giving -8.
	 */
	public int ranno(int j,int k) {
		int range=k-j;
		// Equal bounds return k without drawing a random number.
		if (range==0) return k;
		int offset = ran.nextInt()%(range+1);
		offset=Math.abs(offset);
		// avoid returning the same offset twice in a row
		if(offset == lastOffset){
			offset=offset+(range/3);
			if(offset<=0) offset=offset+(range/2);
			else if(offset>=k) offset=offset-(range/2);
			}lastOffset=offset;
		return (j+Math.abs(offset));
	}

	/**
	 * Called from Intro state 10 when gameend marks a finished match, so the new match starts from
	 * Init's values.
	 */
	public void PlayAgain(){
		Init();
	}

	/**
	 * Called by reset when the keeper phase runs out with unequal scores. Gameover's constructor
	 * moves state to 15, which the timer ignores, so no tick repaints that screen.
	 */
	public void End(){
		gameover = new Gameover(this);
		display.setCurrent(gameover);
	}

	/**
	 * Decodes two hex characters per byte; an odd final character is ignored. Letters are
	 * uppercased first, so either case gives its value. Example: "1F" and "1f" give 1*16 + 15 = 31.
	 */
	public static byte[] hexToBytes(String bytechar) {
		byte[] outbytearray ;
		byte temp ;
		bytechar = bytechar.toUpperCase();
		outbytearray = new byte[bytechar.length() / 2] ;
		// loop indexes the output and bytloop the input; the extra bytloop++ in the body makes the
		// input advance two characters per byte.
		for (int loop = 0, bytloop=0; loop < bytechar.length() / 2 ; loop++,bytloop++) {
		if ( (bytechar.charAt(bytloop) >= '0') && (bytechar.charAt(bytloop) <= '9') ) {
		temp = (byte) ((bytechar.charAt(bytloop) - '0') * 16) ;
		}
		else {
		// Any character that is not a digit is taken as a letter: 'F' gives ('F'-'A'+10)*16 = 240,
		// which the byte cast stores as -16 before the low digit is added.
		temp = (byte) ((bytechar.charAt(bytloop) - 'A' + 10) * 16) ;
		}
		if ( (bytechar.charAt(bytloop + 1) >= '0') && (bytechar.charAt(bytloop + 1) <= '9') ) {
		temp += (byte) (bytechar.charAt(bytloop + 1) - '0') ;
		}
		else {
		 temp += (byte) (bytechar.charAt(bytloop + 1) - 'A' + 10);
		 }
		 bytloop++;
		 outbytearray [loop] = temp ;
		}
		return outbytearray ;
	}

	/**
	 * Reads at most buffer.length bytes in a single read, then copies them out so the next call
	 * can reuse the shared buffer. Any failure, including a missing or empty resource, returns
	 * null.
	 */
	public static Sound loadSound(MIDlet midlet, String name, byte buffer[]){
		Sound sound;
		try
		{
		  DataInputStream in = new DataInputStream(midlet.getClass().getResourceAsStream(name));
		  byte data[] = new byte[in.read(buffer)];
		  System.arraycopy(buffer, 0, data, 0, data.length);
		  sound = new Sound(data, 1);
		  in.close();
		}
		catch(Exception e)
		{
		  sound = null;
		  e.printStackTrace();
		}
		return sound;
	}




	/**
	 * Stores score as the only record of the store. The byte cast keeps the low 8 bits, so 130
	 * would be stored as -126. RecordStoreException is caught and dropped, so the method returns
	 * true whether or not the write succeeded.
	 */
	public boolean HighScore(int score){
        RecordStore rs = null;
        byte[] rec = new byte[1];
        try {
            // Open the record store, creating it if necessary
            rs = RecordStore.openRecordStore(DBNAME, true);

            try{
					// Retrieve the saved number
					rec = rs.getRecord(1);
					}
					catch(InvalidRecordIDException Ex){ rec[0]=0;}



            // Close the record store
            rs.closeRecordStore();
            rs = null;

            // Deleting and recreating the store means the next addRecord gets record ID 1, the ID
            // that HighScoreDisplayDB reads.
            RecordStore.deleteRecordStore(DBNAME);

			rs = RecordStore.openRecordStore(DBNAME, true);

			// Record always stored as first entry
			rec = new byte[1];
			rec[0] = (byte)(score);

			rs.addRecord(rec, 0, rec.length);

			// Close the record store
			rs.closeRecordStore();
			rs = null;

        }
        catch (RecordStoreException e) {
        }



      return true;
	}




	/**
	 * Returns the byte in record 1, or 0 when there is no such record or the store cannot be
	 * opened. Opening with create=true means the first call leaves an empty store behind. Gameover
	 * compares score1 with this value before deciding to write.
	 */
	public byte HighScoreDisplayDB(){
            RecordStore rs = null;
            byte[] rec = new byte[1];

            try {
                    // Open the record store, creating it if necessary
                    rs = RecordStore.openRecordStore(DBNAME, true);

                    try{
					// Retrieve the saved number
					rec = rs.getRecord(1);
					// Close the record store
                    rs.closeRecordStore();
                    rs = null;
					return rec[0];
					}
					catch(InvalidRecordIDException Ex){ rec[0]=0; rs.closeRecordStore(); rs = null; return rec[0];}



		}
		catch (RecordStoreException e) { return 0;}

	}

	/**
	 * Advances one step of animation and motion. GameCanvas.paint calls it only while pause is 0
	 * in phases 1 and 2, so game speed follows the 80 ms repaint rate. gt counts 0 to 98 and
	 * wraps, and the other counters are timed against it.
	 */
	public void Act(){
		if (++gt==99) gt=0;
		if(att==1){
			// hing plays the header frames 1 to 6 and then returns to 0. going climbs to 6 and
			// holds there, so the keeper's last dive frame stays on screen.
			if (hing>0) if (++hing==7) hing=0;
			if (going>0) if (++going==7) going=6;
			if(stage>=4){
				// Each step covers 1/flight of the remaining gap, and flight drops to 1, where the
				// step equals the gap and the ball lands exactly on b2. Example: b1x at 10 heading
				// for 120 with flight 14 moves 110/14 = 7 to reach 17, and flight becomes 13.
				if(arrd>=1 && arrd<=3) {b1x+=(b2x-b1x)/flight; b1y+=(b2y-b1y)/flight; if(flight>1) flight--; }
				else if(arrd==4 || arrd==5){ b1x+=(b2x-b1x)/flight; b1y+=(b2y-b1y)/flight; if(flight>1) flight--;}
				// A cross that reaches its target while arrd is still 1 to 3, meaning no scoring
				// header, is sent on to (230,-23) with arrd 5; paint treats arriving there as a
				// miss. A kick with power under 10 already targets (100,100), the other miss
				// point, so it is excluded here.
				if(b1x==b2x&&b1y==b2y&&arrd>=1&&arrd<=3&&power>=10){b2x=230;b2y=-23;flight=8; arrd=5;}
			}

			// gt%1 is always 0, so the kicker frame mfrk advances every tick during stage 4 and
			// holds at 4.
			if (gt%1==0&&stage==4) if (++mfrk>4) mfrk=4;
			// While aiming, the arrow sweeps 1, 2, 3, 2, 1 and so on, one step every third tick;
			// dd is the sweep direction.
			if (stage==0&&gt%3==0) {
				if(dd==1) { if (++arrd>2) dd=0;}
				else if(dd==0) { if (--arrd<2) dd=1;}
			}
			// Both tests run in the same tick. At the top, power goes from 50 to 52 and straight
			// back to 50. At the bottom, it goes from 2 to 0 and rises again on the next tick, so
			// the meter stays within 0 to 50.
			if(stage==2){
				if (powerd==1) {power+=2;if(power>=51) powerd=0;}
				if (powerd==0) {power-=2;if(power<=0) powerd=1;}
			}

		}else if(att==2 && gt>10){//games 2
			// Once started below, hfr keeps counting; paint shows the header sprite while it is 1
			// to 4.
			if (hfr>0) hfr++;
			// Once a dive is chosen, the frame mfr advances every second tick up to 4. With no
			// dive it is held at 0, which is the condition the key handlers check before accepting
			// a dive.
			if (golid > 0 &&gt%2==0) if (++mfr>=4) mfr=4;
			if (golid==0) mfr=0;
			if (++mfrt>10) mfrt=0;
			// The ball counts as at the header spot once bfx+4 reaches p4x[ps]. With 1/3 steps,
			// bfx stalls up to 2 px short: starting at 20 and heading for 82, it goes 40, 54, 63,
			// 69, 73, 76, 78, 79, 80 and then stops, so the +4 margin is needed. Passing this test
			// sets btd and starts the header animation.
			if (bfx+4>=p4x[ps]){btd=1;if (hfr==0) hfr=1;}
			// Before the header, the dot closes on (35,75); afterwards it closes on (btx2,bty2).
			// Each step covers a third of the gap.
			if (btd==1) {btx+=(btx2-btx)/3;bty+=(bty2-bty)/3;}
			else{btx+=(35-btx)/3;bty+=(75-bty)/3;}

			// The ball heads for the header spot, then for shot target bfd. Since these 1/3 steps
			// stop short, paint judges the outcome once the ball is within 4 px of the target.
			if (btd==0) {bfx+=(p4x[ps]-bfx)/3;bfy+=(p4y[ps]-bfy)/3;}
			else {bfx+=(bfx2[bfd]-bfx)/3;bfy+=(bfy2[bfd]-bfy)/3;}
		}
	} //Act

	/**
	 * Prepares the next kick after a result. Phase 1 clears the kick and counts down turn,
	 * switching to phase 3 with five new turns when none are left. Phase 2 counts down as well,
	 * and when its turns run out it starts another attack round on a tie or calls End. The att
	 * checks run in sequence, so a phase 1 that has just become 3 skips the phase 2 block. New
	 * random picks follow: psel 0 to 3, bfd 0 to 5, ps 0 to 2, and up to ±8 px on each attacker's
	 * x.
	 */
	public void reset(){
		// Clearing soundp lets the next result play its clip once.
		soundp=0;
		if(att==1){
			mt=0;arrd=1;dd=1;power=0;powerd=1;stage=0;gt=0; mfrk=1;
			bx=0;by=0; btx=0; bty=208; bfx=20; bfy=80; b1x=10; b1y=198; b2x=90; b2y=0; btd=0; bd=1; flight=14;hing=0; going=0;btx2=0; bty2=80;bfd=1;hfr=0;opsel=0;
			turn--;
			if(turn<1){ att=3;turn=5; }
		}
		if(att==2){
			btx2=0; bty2=80;gt=0;mfr=0; bfx=20; bfy=80;hfr=0; btx2=0; bty2=80;bfd=1; btx=0; bty=208; hfr=0; btd=0;golid=0;
			turn--;
			if(turn<1){
				if(score1==score2){att=1;turn=5;}
				else End();
			}
		}

		rnd= new Random();
		psel=(Math.abs(rnd.nextInt()%4));
		bfd=(Math.abs(rnd.nextInt()%6));

		// bfd 2 and 5 lower the dot's target to y 70, and 3 and 4 to y 65; other picks leave bty2
		// as it was.
		if (bfd==2||bfd==5) bty2=70;
		if (bfd==3||bfd==4) bty2=65;


		pause=0;


		ps=(Math.abs(rnd.nextInt()%3));

			p1x[0]=101+ranno(-8,8);
			p1x[1]=127+ranno(-8,8);
			p1x[2]=153+ranno(-8,8);
			p1x[3]=127+ranno(-8,8);

	}

	/**
	 * Sets up a fresh match: scores at 0 and five turns of phase 1 at stage 0, followed by the
	 * same random picks as reset. ranno needs ran, which startApp creates before the first call.
	 */
	public void Init(){

		soundp=0;
		turn=5;score1=0;score2=0;att=1;load=0;mt=0;team=1;rt=0;up=0;dn=0;lf=0;arrd=1;dd=1;power=0;powerd=1;stage=0;gt=0;mfrk=1;
		bx=0;by=0; btx=0; bty=208; bfx=20; bfy=80; b1x=10; b1y=198; b2x=90; b2y=0; btd=0; bd=1; flight=14;hing=0; going=0;btx2=6; bty2=80;bfd=1;hfr=0;opsel=0; golid=0; mfr=0;
		rnd= new Random();
		psel=(Math.abs(rnd.nextInt()%4));
		bfd=(Math.abs(rnd.nextInt()%6));
		if (bfd==2||bfd==5) bty2=70;
		if (bfd==3||bfd==4) bty2=60;
		pause=0;
		ps=(Math.abs(rnd.nextInt()%3));
		p1x[0]=101+ranno(-8,8); p1x[1]=127+ranno(-8,8); p1x[2]=153+ranno(-8,8); p1x[3]=127+ranno(-8,8);
	}

	public void startApp() {
		// ran exists once the first start has run, so a resume keeps the match and its one timer.
		if (ran != null) return;
		// One failed image load skips the rest of this list and leaves those fields null; the
		// catch lets startup carry on.
		try {
			netFlag=Image.createImage("/fl-net.gif");
			gerFlag=Image.createImage("/fl-ger.gif");
			ball1=Image.createImage("/ball1.gif");
			ball2=Image.createImage("/ball1.gif");
			ball3=Image.createImage("/ball3.gif");
			ball4=Image.createImage("/ball4.gif");
			ball5=Image.createImage("/ball5.gif");
			ball6=Image.createImage("/ball6.gif");
			ball7=Image.createImage("/ball7.gif");
			ball8=Image.createImage("/ball8.gif");
			patch=Image.createImage("/patch.gif");
			tri = Image.createImage("/arrow.gif");
			tri1 = Image.createImage("/arrow5.gif");
			loading=Image.createImage("/loading.gif");

		} catch (Exception e) {}
		// ran must exist before Init, whose ranno calls draw from it.
		ran= new Random();
		Init();
		state=0;count=0;up=0;down=0;fire=0;sound=0;selectx=0;selecty=30;selectno=1; no=1;
		// Ticks start at once and repeat every 80 ms for the life of the MIDlet; both canvases
		// advance only on these ticks.
		timer.schedule(mover, 0, 80);

		display.setCurrent(intro);
	}




	public void pauseApp() {}

	public void destroyApp(boolean unconditional) {}

	/**
	 * Timer task that runs on the timer's thread, not the UI thread, and only chooses which canvas
	 * to step.
	 */
	static class FieldMover extends TimerTask {
		private final EuroCorner2 outer;
		FieldMover(EuroCorner2 outer) {
			this.outer = outer;
		}

		public void run() {


            // State 10 steps the match and states 0 to 9 step the menu screens; any other value,
            // such as 15 for game over, gets no tick.
            if (outer.state==10)
				outer.gameCanvas.scroll();
            else if(outer.state<10 && outer.state>=0)
				outer.intro.scroll1();
		}
	}




	/**
	 * Draws the match and handles its keys. Each paint first calls Act, so drawing and game logic
	 * run together, and paint also detects results and changes stage, score and pause.
	 */
	public static class GameCanvas extends FullCanvas{



		private final EuroCorner2 outer;

		public GameCanvas(EuroCorner2 outer) {
			this.outer = outer;
			outer.highscorecheck  = true;
			outer.highscoretext = false;
			// w and h are taken from this canvas and used by every screen.
			outer.w=getWidth();outer.h=getHeight();
			outer.goal.setGain(50);
			outer.miss.setGain(50);
		}
		public void paint(Graphics g){
		if (!outer.checkPause){
		// game=1 marks a match in progress, which makes the menu's first item read Continue2play.
		outer.game = 1;
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);

		// Act runs once per paint, before any drawing, and only while pause is 0 in phases 1 and
		// 2.
		if(outer.pause==0 && (outer.att==1||outer.att==2))outer.Act();
		if(outer.att==1){
			g.drawImage(outer.imgbg, 0, 0, Graphics.LEFT|Graphics.TOP);

			for(int i=0; i<4; i++){
			// The attacker psel shows the header sprite, 2 px up and to the left, from the
			// header's second frame on (hing above 1).
			if(outer.hing>1 && outer.psel==i)g.drawImage(outer.p1h, outer.p1x[i]-2, outer.p1y[i]-2, Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 1) g.drawImage(outer.p1n, outer.p1x[i], outer.p1y[i], Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 2) g.drawImage(outer.p1h2,outer.p1x[i], outer.p1y[i], Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 3) g.drawImage(outer.p1n, outer.p1x[i]+3, outer.p1y[i], Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 4) g.drawImage(outer.p1h2,outer.p1x[i], outer.p1y[i], Graphics.LEFT|Graphics.TOP);
			}


			for(int i=0; i<4; i++){
			// The defender opsel shows the mirrored header sprite while the ball is within 5 px of
			// his height on a kick stronger than 10.
			if(outer.p2y[outer.opsel] <= outer.b1y+5 && outer.p2y[outer.opsel] >= outer.b1y-5 && outer.power>10 && outer.opsel==i)dg.drawImage(outer.p2h, outer.p2x[i]-2, outer.p2y[i]-2, Graphics.LEFT|Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
			else if(outer.pdd[i] == 1) g.drawImage(outer.p2n, outer.p2x[i], outer.p2y[i], Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 2) g.drawImage(outer.p2h2,outer.p2x[i], outer.p2y[i], Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 3) g.drawImage(outer.p2n, outer.p2x[i]+3, outer.p2y[i], Graphics.LEFT|Graphics.TOP);
			else if(outer.pdd[i] == 4) g.drawImage(outer.p2h2,outer.p2x[i], outer.p2y[i], Graphics.LEFT|Graphics.TOP);
			// pdd advances inside the defender loop, after both sides have drawn player i, so both
			// sides show the same frame.
			if(outer.gt % 4==0 && ++outer.pdd[i] > 4) {outer.pdd[i]=1;}
			}
			// The aim arrow shows through stages 0 to 2.
			if(outer.stage>-1 && outer.stage<3){
			if(outer.arrd==1) g.drawImage(outer.arr1, 0, 175, Graphics.LEFT|Graphics.TOP);
			if(outer.arrd==2) g.drawImage(outer.arr2, 0, 175, Graphics.LEFT|Graphics.TOP);
			if(outer.arrd==3) g.drawImage(outer.arr3, 0, 175, Graphics.LEFT|Graphics.TOP);
			}


			// Power meter: a 50 px yellow bar whose red fill grows upward from the bottom by power
			// pixels. Example: power 30 fills from y 168 to 198, with a black 2 px mark at 168.
			if(outer.stage==2){

			g.setColor(245,255,7);
			g.fillRect(160,148,5,50);
			g.setColor(0,0,0);
			g.drawRect(159,147,7,52);
			g.setColor(0, 0, 0);
			g.fillRect(160,148+(50-outer.power),5,2);
			g.setColor(255,10,10);
			g.fillRect(160,148+(50-outer.power),5,outer.power);
			}


			// Kicker frames from stage 4 on; mfrk 1 and 4 reuse the same image at different spots.
			if(outer.stage>=4){
			switch(outer.mfrk){
			case 1: g.drawImage(outer.g1k, -8, 173, Graphics.LEFT|Graphics.TOP);break;
			case 2: g.drawImage(outer.g2k, -5, 170, Graphics.LEFT|Graphics.TOP);break;
			case 3: g.drawImage(outer.g3k, 0, 168, Graphics.LEFT|Graphics.TOP);break;
			case 4: g.drawImage(outer.g1k, 5, 167, Graphics.LEFT|Graphics.TOP);break;
			}
			}


			// The ball sprite is chosen by height band: ball1 for y above 171, then ball3 to ball7
			// in the bands above it, and ball8 for y 75 or less.
			if(outer.b1y>171)
			g.drawImage(outer.ball1, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);

			else if(outer.b1y>145)
			g.drawImage(outer.ball3, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);
			else if(outer.b1y>125)
			g.drawImage(outer.ball4, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);
			else if(outer.b1y>110)
			g.drawImage(outer.ball5, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);
			else if(outer.b1y>90)
			g.drawImage(outer.ball6, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);
			else if(outer.b1y>75)
			g.drawImage(outer.ball7, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);
			else
			g.drawImage(outer.ball8, outer.b1x, outer.b1y, Graphics.HCENTER|Graphics.VCENTER);

			// Keeper frames by going: 0 draws go2, and 1 to 6 show go1, go3 and go4 for two ticks
			// each. Because going holds at 6, go4 stays on screen.
			switch (outer.going){
			case 0: g.drawImage(outer.go2, 82, 23, Graphics.LEFT|Graphics.TOP);break;
			case 1: g.drawImage(outer.go1, 82, 23,     Graphics.LEFT|Graphics.TOP);break;
			case 2: g.drawImage(outer.go1, 82, 23,     Graphics.LEFT|Graphics.TOP);break;
			case 3: g.drawImage(outer.go3, 75, 27,    Graphics.LEFT|Graphics.TOP);break;
			case 4: g.drawImage(outer.go3, 75, 27,    Graphics.LEFT|Graphics.TOP);break;
			case 5: g.drawImage(outer.go4, 72, 47,     Graphics.LEFT|Graphics.TOP); break;
			case 6: g.drawImage(outer.go4, 72, 47,     Graphics.LEFT|Graphics.TOP); break;
			}

			// From stage 4 on, the marker tri floats over attacker psel and bobs 2 px on every
			// third tick.
			if(outer.stage>3){
			if(outer.gt%3 ==0) dg.drawImage(outer.tri, outer.p1x[outer.psel]+2, outer.p1y[outer.psel]-8, Graphics.LEFT|Graphics.TOP, DirectGraphics.ROTATE_270);
			else dg.drawImage(outer.tri, outer.p1x[outer.psel]+2, outer.p1y[outer.psel]-10, Graphics.LEFT|Graphics.TOP, DirectGraphics.ROTATE_270);
			}

			// A ball in the goal area (x at most 80, y at most 35) is a goal; a scoring header
			// sends the ball to (80,35), which lies in this area. The check runs on every paint,
			// so stage is held at 6 while the ball stays there.
			if(outer.b1x<=80&&outer.b1y<=35){
						outer.stage=6;
						dg.setARGBColor(0x60005103);
						g.fillRect(0, outer.h/2-20, 176, 40);
						g.setColor(255,255,0);g.drawString("Gooaall !!",  outer.w/2, outer.h/2-16, Graphics.HCENTER | Graphics.TOP);
						g.drawString(outer.score1+"  :  "+outer.score2, outer.w/2,  outer.h/2,  Graphics.HCENTER | Graphics.TOP);
						// sound 0 means sound is on. soundp makes the clip start only once per
						// result, although this branch repaints every tick, and both clips are
						// stopped first so the new one does not overlap the other.
						if (outer.sound == 0 && outer.soundp == 0) {
						outer.goal.stop();
						outer.miss.stop();
						outer.goal.play(1);
						outer.soundp = 1;
						}

						// The chosen team's flag goes on the left and the other team's on the
						// right.
						if(outer.team==1){
						g.drawImage(outer.gerFlag, 10, outer.h/2, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.netFlag, 138, outer.h/2, Graphics.LEFT|Graphics.TOP);
						}
						else if(outer.team==2){
						g.drawImage(outer.netFlag, 10, outer.h/2, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.gerFlag, 138, outer.h/2, Graphics.LEFT|Graphics.TOP);
						}
			}else if((outer.b1x==230&&outer.b1y==-23)||(outer.b1x==100&&outer.b1y==100)){
						outer.stage=6;
						dg.setARGBColor(0x60005103);
						g.fillRect(0, outer.h/2-20, 178, 40);
						g.setColor(255,255,0);g.drawString("You missed that one!", outer.w/2, outer.h/2-16,   Graphics.HCENTER | Graphics.TOP);
						g.drawString(outer.score1+"  :  "+outer.score2, outer.w/2,  outer.h/2,  Graphics.HCENTER | Graphics.TOP);
						if (outer.sound == 0 && outer.soundp == 0) {
						outer.goal.stop();
						outer.miss.stop();
						outer.miss.play(1);
						outer.soundp = 1;
						}
						if(outer.team==1){
						g.drawImage(outer.gerFlag, 10, outer.h/2, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.netFlag, 138, outer.h/2, Graphics.LEFT|Graphics.TOP);
						}
						else if(outer.team==2){
						g.drawImage(outer.netFlag, 10, outer.h/2, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.gerFlag, 138, outer.h/2, Graphics.LEFT|Graphics.TOP);
						}
			}
			g.setColor(0,0,0);

		}else if(outer.att==2){

			g.drawImage(outer.imgbg2, 0, 0, Graphics.LEFT|Graphics.TOP);

			switch (outer.golid) {
			case 0:g.drawImage(outer.go10, 104, 100, Graphics.LEFT|Graphics.TOP);break;
			case 1:if (outer.mfr==1) g.drawImage(outer.go8, 73, 88,   Graphics.LEFT|Graphics.TOP);
				   if (outer.mfr==2||outer.mfr==3) g.drawImage(outer.go8, 63, 78,   Graphics.LEFT|Graphics.TOP);
				   if (outer.mfr==4) g.drawImage(outer.go6, 78, 100,   Graphics.LEFT|Graphics.TOP); break;
			case 2:if (outer.mfr==1) g.drawImage(outer.go7, 104, 90,   Graphics.LEFT|Graphics.TOP);
				   if (outer.mfr==2||outer.mfr==3) g.drawImage(outer.go7, 104, 75,   Graphics.LEFT|Graphics.TOP);
				   if (outer.mfr==4) g.drawImage(outer.go6, 104, 100,   Graphics.LEFT|Graphics.TOP); break;
			case 3:if (outer.mfr==1) dg.drawImage(outer.go8, 119, 88,   Graphics.LEFT|Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
				   if (outer.mfr==2||outer.mfr==3) dg.drawImage(outer.go8, 129, 78,   Graphics.LEFT|Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
				   if (outer.mfr==4) g.drawImage(outer.go6, 129, 100,   Graphics.LEFT|Graphics.TOP);break;
			case 4:if (outer.mfr==1) g.drawImage(outer.go9, 78, 104,   Graphics.LEFT|Graphics.TOP);
				   if (outer.mfr==2||outer.mfr==3) g.drawImage(outer.go9, 68, 104,   Graphics.LEFT|Graphics.TOP);
				   if (outer.mfr==4) g.drawImage(outer.go6, 78, 100,   Graphics.LEFT|Graphics.TOP); break;
			case 6:if (outer.mfr==1) dg.drawImage(outer.go9, 119, 105,   Graphics.LEFT|Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
				   if (outer.mfr==2||outer.mfr==3) dg.drawImage(outer.go9, 129, 105,   Graphics.LEFT|Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
				   if (outer.mfr==4) g.drawImage(outer.go6, 129, 100,   Graphics.LEFT|Graphics.TOP);break;
			}

			// For each of the three pairs, p3 is drawn plain. p4 switches to the header sprite, 5
			// px higher, for player ps while hfr is 1 to 4.
			for (int i=0; i<3; i++) {
			g.drawImage(outer.p3n, outer.p3x[i], outer.p3y[i], Graphics.LEFT|Graphics.TOP);
			if (outer.hfr>0 && outer.hfr<5 && outer.ps==i)g.drawImage(outer.p4h, outer.p4x[i], outer.p4y[i]-5, Graphics.LEFT|Graphics.TOP);
			else g.drawImage(outer.p4n, outer.p4x[i], outer.p4y[i], Graphics.LEFT|Graphics.TOP);
			}

			g.drawImage(outer.tp1, 25, 93,  Graphics.LEFT|Graphics.TOP);
			g.drawImage(outer.tp1, 34, 70,  Graphics.LEFT|Graphics.TOP);
			g.drawImage(outer.tp1, 23, 53,  Graphics.LEFT|Graphics.TOP);
			g.drawImage(outer.tp2, 20, 83,  Graphics.LEFT|Graphics.TOP);
			g.drawImage(outer.tp2, 35, 80,  Graphics.LEFT|Graphics.TOP);
			g.drawImage(outer.tp2, 20, 60,  Graphics.LEFT|Graphics.TOP);

			g.setColor(0, 0, 0);
			g.fillArc(outer.btx, outer.bty, 5, 5, 0, 360);

			// Clipping to x of 50 and above hides the ball while it is left of that line; it
			// starts at bfx 20.
			g.setClip(50, 0, outer.w, outer.h);

			if (outer.gt%2==0)
			g.drawImage(outer.ball2, outer.bfx, outer.bfy, Graphics.TOP|Graphics.HCENTER);
			else g.drawImage(outer.ball5, outer.bfx, outer.bfy, Graphics.TOP|Graphics.HCENTER);

			g.setClip(0,0,outer.w,outer.h);

			// The result is judged once the ball is within 4 px of target bfd on both axes.
			if(Math.abs(outer.bfx2[outer.bfd]-outer.bfx)<4 && Math.abs(outer.bfy2[outer.bfd]-outer.bfy)<4){
				// A save needs the keeper mid-dive (mfr 2 or 3) in the matching direction. Targets
				// 1 to 3 match keys 1 to 3, target 0 needs key 4, and target 4 needs key 6. Target
				// 5 is handled separately below and is saved by not diving at all.
				if (outer.mfr>1 && outer.mfr<4 &&
				(
				(outer.bfd==outer.golid && outer.bfd!=4)||
				(outer.bfd==0 && outer.golid==4)||
				(outer.bfd==4 && outer.golid==6)
				))
				{

						dg.setARGBColor(0x90005103);
						g.fillRect(0, outer.h/2+15, 178, 40);
						g.setColor(255,255,0); g.drawString("GREAT SAVE",  outer.w/2, outer.h/2+17, Graphics.HCENTER | Graphics.TOP);
						g.drawString(outer.score1+"  :  "+outer.score2, outer.w/2,  outer.h/2+33,  Graphics.HCENTER | Graphics.TOP);
						// A save plays the goal clip, and a conceded goal plays the miss clip.
						if (outer.sound == 0 && outer.soundp == 0) {
						outer.goal.stop();
						outer.miss.stop();
						outer.goal.play(1);
						outer.soundp = 1;
						}
						if (outer.team==1){
						g.drawImage(outer.gerFlag, 10, outer.h/2+30, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.netFlag, 138, outer.h/2+30, Graphics.LEFT|Graphics.TOP);}
						else if (outer.team==2){
						g.drawImage(outer.netFlag, 10, outer.h/2+30, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.gerFlag, 138, outer.h/2+30, Graphics.LEFT|Graphics.TOP);}
						// pause=1 stops Act, so the ball stays in range and this block redraws
						// every tick until FIRE calls reset.
						outer.pause=1;

				}
				else if (outer.bfd==5 && outer.golid==0){

						dg.setARGBColor(0x90005103);
						g.fillRect(0, outer.h/2+15, 178, 40);
						g.setColor(255,255,0); g.drawString("GREAT SAVE",  outer.w/2, outer.h/2+17, Graphics.HCENTER | Graphics.TOP);
						g.drawString(outer.score1+"  :  "+outer.score2, outer.w/2,  outer.h/2+33,  Graphics.HCENTER | Graphics.TOP);
						if (outer.sound == 0 && outer.soundp == 0) {
						outer.goal.stop();
						outer.miss.stop();
						outer.goal.play(1);
						outer.soundp = 1;
						}
						if (outer.team==1){
						g.drawImage(outer.gerFlag, 10, outer.h/2+30, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.netFlag, 138, outer.h/2+30, Graphics.LEFT|Graphics.TOP);}
						else if (outer.team==2){
						g.drawImage(outer.netFlag, 10, outer.h/2+30, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.gerFlag, 138, outer.h/2+30, Graphics.LEFT|Graphics.TOP);}
						outer.pause=1;

				}
				else {

						dg.setARGBColor(0x90005103);
						g.fillRect(0, outer.h/2+15, 178, 40);
						g.setColor(255,255,0); g.drawString("Gooaall!!",  outer.w/2, outer.h/2+17, Graphics.HCENTER | Graphics.TOP);
						if (outer.sound == 0 && outer.soundp == 0) {
						outer.goal.stop();
						outer.miss.stop();
						outer.miss.play(1);
						outer.soundp = 1;
						}
						g.drawString(outer.score1+"  :  "+outer.score2, outer.w/2,  outer.h/2+33,  Graphics.HCENTER | Graphics.TOP);
						// Counting only while pause is 0 adds exactly one goal, since pause
						// becomes 1 at the end of the same paint.
						if (outer.pause==0)outer.score2++;
						if (outer.team==1){
						g.drawImage(outer.gerFlag, 10, outer.h/2+30, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.netFlag, 138, outer.h/2+30, Graphics.LEFT|Graphics.TOP);}
						else if (outer.team==2){
						g.drawImage(outer.netFlag, 10, outer.h/2+30, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.gerFlag, 138, outer.h/2+30, Graphics.LEFT|Graphics.TOP);}
						outer.pause=1;
				}
			}

		}
		else if(outer.att==3){

			g.setColor(247,255,7);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawImage(outer.patch, 0, 0, Graphics.LEFT|Graphics.TOP);
			g.drawString("Its your turn to", outer.w/2, outer.h/2-15, Graphics.HCENTER | Graphics.TOP);
			g.drawString("defend now. Get ready", outer.w/2, outer.h/2, Graphics.HCENTER | Graphics.TOP);
			g.drawString("Press FIRE to continue ", outer.w/2, outer.h-40, Graphics.HCENTER | Graphics.TOP);
		}
		// gamePaint reaches 2 after two match paints, and scroll may auto-pause only after that,
		// so ticks before the canvas is first shown do not pause it.
		outer.gamePaint++;if(outer.gamePaint>=2)outer.gamePaint=2;
		}else{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		g.setColor(0, 0, 0);
		g.fillRect(0, outer.h/2 - 10, outer.w, 20);
		g.setColor(255, 255, 255);
		g.drawString("PAUSED", outer.w/2, outer.h/2-5, Graphics.HCENTER|Graphics.TOP);
		}
		}
		/**
		 * Keys change shared fields that the next paint acts on; every action key except -7 is
		 * ignored while checkPause is set.
		 */
		public void keyPressed(int keyCode){
			// Negative device codes become game actions, but -6 and -7 stay raw for their own
			// cases.
			if(keyCode<0 && keyCode!=-6 && keyCode!=-7)  keyCode=getGameAction(keyCode);
			switch(keyCode){
				case Canvas.RIGHT:
				case Canvas.KEY_NUM6:
					if (!outer.checkPause){
					// The marked attacker steps 4 px only in stage 4; rt is set on any press.
					if(outer.stage==4) outer.p1x[outer.psel]+=4;outer.rt=1;
					// A dive is accepted only before one has started (mfr 0) and before a result
					// (pause 0); keys 1, 2, 3, 4 and 6 set golid to that digit.
					if(outer.pause==0 && outer.mfr==0 && outer.att==2)outer.golid=6;
					}
					break;
				case Canvas.LEFT:
				case Canvas.KEY_NUM4:
					if (!outer.checkPause){
					if(outer.stage==4) outer.p1x[outer.psel]-=4;outer.lf=1;
					if(outer.pause==0 && outer.mfr==0 && outer.att==2) outer.golid=4;
					}
					break;
				case Canvas.UP:
				case Canvas.KEY_NUM2:
					if (!outer.checkPause){
					if(outer.stage==4){}outer.up=1;
					if(outer.pause==0 && outer.mfr==0 && outer.att==2)outer.golid=2;
					}
					break;
				case Canvas.DOWN:
				case Canvas.KEY_NUM8:
					if (!outer.checkPause){
					if(outer.stage==4){}outer.dn=1;
					}
					break;

					case -7:
					{
						// -7 toggles the pause and repaints at once, so the banner shows or goes
						// without waiting for a tick.
						outer.checkPause = !outer.checkPause;
						repaint();
					}
					break;

				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					if (!outer.checkPause){
				if(outer.att==1){
					// Stage 0: FIRE fixes the aim. b2 gets a far target at y 0, which is kept for
					// power 40 and above, and opsel marks the defender facing that aim.
					if(outer.stage==0){
						outer.stage=1;
						switch(outer.arrd){
							case 1:outer.b2x=120;outer.b2y=0;outer.opsel=0;
							break;
							case 2:outer.b2x=140;outer.b2y=0;outer.opsel=1;
							break;
							case 3:outer.b2x=175;outer.b2y=0;outer.opsel=2;
							break;
						}
					}else if(outer.stage==2){
						// Stage 2: FIRE fixes the power and picks the landing point from its band
						// of 10. Below 10, the ball goes to the miss point (100,100) over 25
						// steps; from 40 up, the stage 0 target is kept. Example: arrd 2 with
						// power 24 lands at (120,30).
						outer.stage=3;

						if(outer.power<10) {
							outer.b2x=100;outer.b2y=100;outer.flight=25;
						}else if(outer.power>=10 && outer.power<20){
							switch(outer.arrd){
							case 1:outer.b2x=91;outer.b2y=56;
							break;
							case 2:outer.b2x=104;outer.b2y=56;
							break;
							case 3:outer.b2x=129;outer.b2y=56;
							break;
							}
						}else if(outer.power>=20&&outer.power<30){
							switch(outer.arrd){
							case 1:outer.b2x=105;outer.b2y=30;
							break;
							case 2:outer.b2x=120;outer.b2y=30;
							break;
							case 3:outer.b2x=150;outer.b2y=30;
							break;
							}
						}else if(outer.power>=30&&outer.power<40){
							switch(outer.arrd){
							case 1:outer.b2x=115;outer.b2y=10;
							break;
							case 2:outer.b2x=130;outer.b2y=10;
							break;
							case 3:outer.b2x=165;outer.b2y=10;
							break;
							}
						}

						// psel, the attacker who may head the ball, follows the aim. Aim 3 uses
						// attacker 2 only above power 30 and attacker 3 otherwise.
						if(outer.arrd==1)outer.psel=0;
						else if(outer.arrd==2)outer.psel=1;
						else if(outer.arrd==3 && outer.power>30)outer.psel=2;
						else outer.psel=3;
					}else if(outer.stage==4){
						// Stage 4: FIRE is the header, and gt=2 with hing=1 starts its frames. It
						// scores only if the ball's height is in the window for that aim and
						// attacker, the kick was stronger than 10, and b1x lies within p1x-6 to
						// p1x+7.
						outer.stage=5;
						outer.gt=2;
						outer.hing=1;
						if(((outer.arrd==1 && outer.b1y>=25&&outer.b1y<45 && outer.psel==0 )||
						 (outer.arrd==2 && outer.b1y>=10&&outer.b1y<30 && outer.psel==1 )||
						 (outer.arrd==3 && outer.b1y>=20&&outer.b1y<=40 && outer.psel==2 )||
						 (outer.arrd==3 && outer.b1y>=50&&outer.b1y<70 && outer.psel==3 )
						)&&
						(outer.power>10)&&
						outer.b1x<=outer.p1x[outer.psel]+7&&outer.b1x>outer.p1x[outer.psel]-7){
							// Setting arrd to 4 keeps Act from sending the ball to the miss point.
							outer.going=1;outer.score1++;outer.b2x=80;outer.b2y=35; outer.flight=5;outer.arrd=4;
						}
					}else if(outer.stage==6){
						// Stage 6: FIRE moves on to the next kick.
						outer.stage=0;
						outer.reset();
					}
				}else if(outer.att==2) {if (outer.pause==1)outer.reset();outer.pause=0;}
				else if(outer.att==3)outer.att=2;

				}
				break;

				case -6:{
					if(!outer.checkPause){
					// -6 returns to the menu. gamePaint is cleared so the hidden canvas is not
					// auto-paused, and state 2 hands the ticks to the menu, whose first item then
					// reads Continue2play because game is 1.
					outer.gamePaint=0;
					outer.state=2;
					outer.display.setCurrent(outer.intro);}
				}
				break;

				case Canvas.KEY_NUM0:
					if (!outer.checkPause){
					// Key 0 swaps between phases 1 and 2 without resetting the kick.
					if(outer.att==1) outer.att=2;

					else if(outer.att==2) outer.att=1;
				}
				break;
				case Canvas.KEY_NUM1:
					if (!outer.checkPause && outer.pause==0 && outer.mfr==0 && outer.att==2)outer.golid=1;break;
				case Canvas.KEY_NUM3:
					if (!outer.checkPause && outer.pause==0 && outer.mfr==0 && outer.att==2)outer.golid=3;break;
			}


		}
		/**
		 * Releasing FIRE completes the timed presses: stage 1 becomes 2 (the power meter starts),
		 * 3 becomes 4 (the ball flies) and 5 becomes 6. Each attacking kick therefore needs its
		 * press and release pairs in order.
		 */
		public void keyReleased(int keyCode){
			if(keyCode<0 && keyCode!=-6 && keyCode!=-7)  keyCode=getGameAction(keyCode);
			switch(keyCode){
				case Canvas.RIGHT:
				case Canvas.KEY_NUM6:
					if (!outer.checkPause){
					outer.rt=0;
					}
					break;
				case Canvas.LEFT:
				case Canvas.KEY_NUM4:
					if (!outer.checkPause){
					outer.lf=0;
					}
					break;
				case Canvas.UP:
				case Canvas.KEY_NUM2:
					if (!outer.checkPause){
					outer.up=0;
				}
					break;
				case Canvas.DOWN:
				case Canvas.KEY_NUM8:
					if (!outer.checkPause){
					outer.dn=0;
					}
					break;
				case Canvas.KEY_NUM5:
				case Canvas.FIRE:
					if (!outer.checkPause){
					if(outer.att==1){
					if(outer.stage==1){outer.stage=2;}
					else if(outer.stage==3){outer.stage=4;}
					else if(outer.stage==5){outer.stage=6;}
					}
					}break;
					default:
			}
		}
		/**
		 * Runs on each timer tick in state 10. If the canvas is hidden after at least two match
		 * paints, the game is paused instead of repainted. Otherwise repaint queues a paint, and
		 * Act runs inside that paint.
		 */
		public void scroll(){
		if(!outer.gameCanvas.isShown() && outer.gamePaint == 2)
		outer.checkPause = true;
		else
		repaint();
		}
	}//Game Canvas

	/**
	 * Set to 1 once the current result's clip has started; reset and Init set it back to 0.
	 */
	public int soundp;
	/**
	 * Final screen. Its constructor sets state 15 so neither canvas gets timer ticks, sets gameend
	 * so the next start from the menu runs PlayAgain, and clears game.
	 */
	public static class Gameover extends FullCanvas{

	private final EuroCorner2 outer;
		public Gameover(EuroCorner2 outer){
			this.outer = outer;
			outer.state=15;
			outer.gamePaint=0;
			outer.gameend = 1;
			outer.game = 0;
			outer.highscorecheck = true;
		}

		public void paint(Graphics g){
			try{

				// The images load on the first paint and are kept for later game overs.
				if (outer.gameover1==null)
				{
					outer.gameover1 = Image.createImage("/gameover2.gif");
				}
				if (outer.gameover2==null)
				{
					outer.gameover2 = Image.createImage("/gameover1.gif");
				}

			}catch (Exception e) {}

			// The score is written only when it beats the stored one, and highscorecheck then
			// blocks further writes until the next game over.
			if(outer.highscorecheck){
					if(outer.score1 > outer.HighScoreDisplayDB()){
					outer.highscoretext = outer.HighScore(outer.score1);
					outer.highscorecheck = false;
					}
				}

			g.setColor(0, 0, 0);
			g.fillRect(0, 0, outer.w, outer.h);

			// End is called from reset only on unequal scores, so the else branch is a win.
			if(outer.score1<outer.score2) {
				g.drawImage(outer.gameover1, 0, 0, Graphics.LEFT | Graphics.TOP);
				g.setColor(255, 0, 0);
				g.drawString("YOU   LOST", outer.w/2, outer.h-20, Graphics.HCENTER | Graphics.TOP);
			}
			else {
				g.drawImage(outer.gameover2, 0, 0, Graphics.LEFT | Graphics.TOP);
				g.setColor(255, 0, 0);
				g.drawString("YOU   WIN", outer.w/2, outer.h-20, Graphics.HCENTER | Graphics.TOP);
			}

			g.setColor(255, 255, 255);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString(outer.score1+"  :  "+outer.score2, outer.w/2, outer.h-40, Graphics.HCENTER | Graphics.TOP);

			if(outer.team==1){
						g.drawImage(outer.gerFlag, 10, outer.h-40, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.netFlag, 138, outer.h-40, Graphics.LEFT|Graphics.TOP);
						}
						else if(outer.team==2){
						g.drawImage(outer.netFlag, 10, outer.h-40, Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.gerFlag, 138, outer.h-40, Graphics.LEFT|Graphics.TOP);
			}


		}
		/**
		 * FIRE or the -6 key returns to the menu, where the first item reads Play Again.
		 */
		public void keyPressed(int keyCode){
			int key = getGameAction(keyCode);
			switch(key){
				case Canvas.FIRE:
					outer.state = 2;
					outer.display.setCurrent(outer.intro);
					break;
			}
			if(keyCode==-6){
					outer.state = 2;
					outer.display.setCurrent(outer.intro);
				}
		}
	}

/**
 * Number of match paints since the canvas was last entered, capped at 2; scroll uses it.
 */
public int gamePaint;
	/**
	 * Draws every screen except the match, chosen by state, and handles menu keys. Keys only latch
	 * fire or change a selection, and scroll1 acts on them at the next tick.
	 */
	public static class Intro extends FullCanvas{
	private final EuroCorner2 outer;
		public Intro(EuroCorner2 outer){
			this.outer = outer;
			outer.intros.setGain(50);
		}
		public void paint(Graphics g){

			DirectUtils.getDirectGraphics(g);
			// count rises on every paint in every state; the state 0 loading bar uses it, and
			// state 0 clears it when leaving.
			outer.count++;

			if (outer.state==0){
			g.drawImage(outer.loading, 0, 0, Graphics.LEFT | Graphics.TOP);
	  		g.setColor(0,0,0);
		 	g.fillRect(38,196,100,8);
		 	g.setColor(255,0,0);
		  	// The bar grows 5 px per paint. Once count passes 20 (105 px over the 100 px frame),
		  	// the intro tune starts and the splash follows.
		  	g.fillRect(38,196,outer.count*5,8);
		  	if (outer.count>20) {
		  	outer.intros.play(1);
		 	outer.state = 1;
      		outer.count=0;
      		outer.menuWait=0;
	  		}

			}else if (outer.state==1){
			try{outer.imgintro=Image.createImage("/intro1.gif");
				outer.imgmenu=Image.createImage("/menu.png");}catch (Exception e) {}
				// introcnt cycles 0 to 10, and the prompt is skipped when it is a multiple of 5,
				// which makes it blink.
				outer.introcnt++;

				g.drawImage(outer.imgintro, 0, 0, Graphics.LEFT | Graphics.TOP);

				if(outer.introcnt%5 !=0){g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.setColor(255, 255, 255);
				g.drawString("Press Joystick", outer.w/2, 197, Graphics.HCENTER | Graphics.TOP);}

				if(outer.introcnt>10)outer.introcnt=0;

				// menuWait=5 tells scroll1 that the splash has been drawn, so FIRE is accepted
				// only from then on.
				outer.menuWait = 5;
			}
			else if (outer.state==2){
				try{
				if (outer.imgintro==null) outer.imgintro=Image.createImage("/intro.gif");
				if (outer.imgmenu==null) outer.imgmenu=Image.createImage("/menu.png");}catch (Exception e) { }

				outer.xy=0;

				g.drawImage(outer.imgintro, 0, 0, Graphics.LEFT | Graphics.TOP);

				g.setColor(255,248,126);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				int up=190;
				// The side arrows blink off when mt is a multiple of 6. For three ticks after a
				// move (mt below 3), the menu image shows instead of the item name.
				if(outer.mt%6 !=0){
					g.drawImage(outer.tri, 138, up, Graphics.LEFT | Graphics.TOP);
					g.drawImage(outer.tri1, 30, up, Graphics.LEFT | Graphics.TOP);
				}
				if(outer.mt < 3)g.drawImage(outer.imgmenu, outer.w/2, up,   Graphics.HCENTER | Graphics.TOP);
				else {
					// Item 1 reads Play Again after a game over, Continue2play during a match and
					// Start2play otherwise.
					if(outer.no==1) {if(outer.gameend==1) g.drawString("Play Again",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
					else if (outer.game==1) g.drawString("Continue2play",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
					else g.drawString("Start2play",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
					}
					else if(outer.no==2) g.drawString("Game2play",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
					else if(outer.no==3) g.drawString("How2play",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
					else if(outer.no==4){if (outer.sound==0) g.drawString("Sound(on)",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
						else g.drawString("Sound(off)",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);}
					else if(outer.no==5) g.drawString("About",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
					else if(outer.no==6) g.drawString("Exit",  outer.w/2, up, Graphics.HCENTER | Graphics.TOP);
				}
			} else if (outer.state==3){
			g.drawImage(outer.patch, 0, 0, Graphics.LEFT|Graphics.TOP);
			g.setColor(247,255,7);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Game2play ",getWidth()/2 ,45,  Graphics.HCENTER | Graphics.TOP);

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

			// Text is clipped to y 60 to 180 and scrolled up by sumx. At sumx -120 the first line
			// sits at y 180, just below the window; at 225 the fifteenth line is at y 45, above
			// it, which is where scroll1 wraps.
			g.setClip(0,60,176,120);
			for (int ik=0; ik<15; ik++)
			g.drawString(outer.sum[ik], 25, 60+ik*15-outer.sumx, Graphics.LEFT|Graphics.TOP);
			}else if (outer.state==4){
			g.drawImage(outer.patch, 0, 0, Graphics.LEFT|Graphics.TOP);
			g.setColor(247,255,7);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("How2play",getWidth()/2, 45,   Graphics.HCENTER |Graphics.TOP);

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

			g.setClip(0,60,176,120);
			for (int i=0; i<36; i++)
			g.drawString(outer.sum1[i], 25,60+i*15-outer.sumx, Graphics.LEFT|Graphics.TOP);
			}else if (outer.state==5){

			} else if(outer.state==6){
			g.drawImage(outer.patch, 0, 0, Graphics.LEFT|Graphics.TOP);
			g.setColor(247,255,7);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("About",   outer.w/2, 45,   Graphics.HCENTER | Graphics.TOP);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString("Copyright \u00A9 Studio ",   15, 65,  Graphics.LEFT |Graphics.TOP);
			g.drawString("Ltd. For any enquiries, ",   15,   80,   Graphics.LEFT | Graphics.TOP);
			g.drawString("send an email to ",   15, 95,     Graphics.LEFT |Graphics.TOP);
			g.drawString("games@studio.example",   15,  110,   Graphics.LEFT |Graphics.TOP);
			g.drawString("Visit us at",   15, 125,  Graphics.LEFT |Graphics.TOP);
			g.drawString("www.studio.example",   15,140,Graphics.LEFT | Graphics.TOP);
			}
			else if(outer.state==7){
			// Choosing the Exit item leads here, and the MIDlet ends from inside paint.
			outer.destroyApp(false);
			outer.notifyDestroyed();
			}
			else if(outer.state==8){
			g.setColor(0);
            g.fillRect(0, 0, outer.w, outer.h);
			g.drawImage(outer.imgintro, 0, 0, Graphics.LEFT | Graphics.TOP);
			int up=190;
			if(outer.mt%6 !=0){
			g.drawImage(outer.tri, 158, up, Graphics.LEFT | Graphics.TOP);
			g.drawImage(outer.tri1, 10, up, Graphics.LEFT | Graphics.TOP);}
			g.setColor(255,255,255);
			if(outer.team==1){
			g.drawImage(outer.gerFlag, outer.w/2-30, up, Graphics.HCENTER|Graphics.TOP);
			g.drawString("Germany", outer.w/2+30, up, Graphics.HCENTER |Graphics.TOP);}
			else if(outer.team==2){
			g.drawImage(outer.netFlag, outer.w/2-30, up, Graphics.HCENTER|Graphics.TOP);
			g.drawString("Netherlands", outer.w/2+30, up, Graphics.HCENTER |Graphics.TOP);}
			}
			else if (outer.state==9){
			g.drawImage(outer.patch, 0, 0, Graphics.LEFT|Graphics.TOP);
			g.setColor(247,255,7);
			// The ball bobs with by, which scroll1 moves between -4 and 28.
			g.drawImage(outer.ball1, outer.w/2-20, 91-outer.by, Graphics.HCENTER|Graphics.TOP);
			g.drawString("L    ading....", outer.w/2,  90, Graphics.HCENTER|Graphics.TOP);
			g.drawString("Press FIRE to continue ", outer.w/2,  140, Graphics.HCENTER|Graphics.TOP);
			try{

			// Team 1 takes the first sprite set and team 2 the swapped one; load counts each image
			// loaded.
			if (outer.team==1){

			outer.p1n=Image.createImage("/gerhead1.gif"); outer.load++;
		 	outer.p1h=Image.createImage("/gerhead2.gif"); outer.load++;
		 	outer.p1h2=Image.createImage("/gerhead3.gif"); outer.load++;
   			outer.p2n=Image.createImage("/nethead1.gif"); outer.load++;
		 	outer.p2h=Image.createImage("/nethead2.gif"); outer.load++;
	 		outer.p2h2=Image.createImage("/nethead3.gif"); outer.load++;
	 		//games2
	 		outer.p3n=Image.createImage("/game2/gerhead3.gif"); outer.load++;
	 		outer.p4n=Image.createImage("/game2/nethead3.gif"); outer.load++;
	 		outer.p4h=Image.createImage("/game2/nethead4.gif"); outer.load++;

	 		outer.g1k=Image.createImage("/gerk1.gif"); outer.load++;
			outer.g2k=Image.createImage("/gerk2.gif"); outer.load++;
			outer.g3k=Image.createImage("/gerk3.gif"); outer.load++;
			outer.go1=Image.createImage("/netgolie1.gif");outer.load++;
			outer.go2=Image.createImage("/netgolie2.gif");outer.load++;
			outer.go3=Image.createImage("/netgolie3.gif");outer.load++;
			outer.go4=Image.createImage("/netgolie4.gif");outer.load++;
			outer.go5=Image.createImage("/netgolie5.gif");outer.load++;
			outer.go6=Image.createImage("/game2/gergolie6.gif");outer.load++;
			outer.go7=Image.createImage("/game2/gergolie7.gif");outer.load++;
			outer.go8=Image.createImage("/game2/gergolie8.gif");outer.load++;
			outer.go9=Image.createImage("/game2/gergolie9.gif");outer.load++;
			outer.go10=Image.createImage("/game2/gergolie11.gif");outer.load++;
			outer.tp1=Image.createImage("/game2/topger.gif");outer.load++;
			outer.tp2=Image.createImage("/game2/topnet.gif");outer.load++;
			}
			else {
			outer.p2n=Image.createImage("/gerhead1.gif"); outer.load++;
		 	outer.p2h=Image.createImage("/gerhead2.gif"); outer.load++;
		 	outer.p2h2=Image.createImage("/gerhead3.gif"); outer.load++;
   			outer.p1n=Image.createImage("/nethead1.gif"); outer.load++;
		 	outer.p1h=Image.createImage("/nethead2.gif");outer.load++;
	 		outer.p1h2=Image.createImage("/nethead3.gif"); outer.load++;
	 		//games2
	 		outer.p4n=Image.createImage("/game2/gerhead3.gif"); outer.load++;
	 		outer.p4h=Image.createImage("/game2/gerhead3.gif"); outer.load++;
	 		outer.p3n=Image.createImage("/game2/nethead3.gif"); outer.load++;
	 		outer.p3h=Image.createImage("/game2/nethead4.gif"); outer.load++;
	 		outer.g1k=Image.createImage("/netk1.gif"); outer.load++;
			outer.g2k=Image.createImage("/netk2.gif"); outer.load++;
			outer.g3k=Image.createImage("/netk3.gif"); outer.load++;
			outer.go1=Image.createImage("/gergolie1.gif");outer.load++;
			outer.go2=Image.createImage("/gergolie2.gif");outer.load++;
			outer.go3=Image.createImage("/gergolie3.gif");outer.load++;
			outer.go4=Image.createImage("/gergolie4.gif");outer.load++;
			outer.go5=Image.createImage("/gergolie5.gif");outer.load++;
			outer.go6=Image.createImage("/game2/netgolie6.gif");outer.load++;
			outer.go7=Image.createImage("/game2/netgolie7.gif");outer.load++;
			outer.go8=Image.createImage("/game2/netgolie8.gif");outer.load++;
			outer.go9=Image.createImage("/game2/netgolie9.gif");outer.load++;
			outer.go10=Image.createImage("/game2/netgolie11.gif");outer.load++;
			outer.tp2=Image.createImage("/game2/topger.gif");outer.load++;
			outer.tp1=Image.createImage("/game2/topnet.gif");outer.load++;
			}
			if (outer.arr==null){
				outer.arr1=Image.createImage("/arrow1.gif");outer.load++;
				outer.arr2=Image.createImage("/arrow2.gif");outer.load++;
				outer.arr3=Image.createImage("/arrow3.gif");outer.load++;
				}
			// The backgrounds load only once.
			if(outer.imgbg==null){
			outer.imgbg=Image.createImage("/bg1.gif");
			outer.load++;
			outer.imgbg2=Image.createImage("/game2/bg2.gif");
			outer.load++;
			}
			}catch (Exception e) {e.printStackTrace();}
			}
			else if (outer.state==10){
			// gamePaint is cleared before switching, so scroll waits for two fresh paints before
			// it may auto-pause. After a game over, PlayAgain resets the match first.
			outer.gamePaint=0;
			if(outer.gameend == 1){
			outer.PlayAgain();
			outer.gameend = 0;
			}
			outer.display.setCurrent(outer.gameCanvas);


			}
		}
		/**
		 * Called on every tick while state is 0 to 9. It bobs the loading ball, applies any
		 * pending fire to the current state and item, then repaints and advances mt and the text
		 * scroll. Each transition clears fire except Exit, which state 7 acts on by itself in
		 * paint.
		 */
		public void scroll1(){
			if (outer.bd==1){outer.by+=4;if(outer.by>=30) outer.bd=0;}if (outer.bd<=0){outer.by-=4;if(outer.by<0) outer.bd=1;}
			if(outer.fire==1 && outer.menuWait==5 && outer.state==1){
				outer.state=2;//menu
				outer.menuWait=0;
				outer.fire=0;
				outer.no=1;
			}
			else if(outer.fire==1 &&  outer.state==2 && outer.no==1){
					// A finished match, or no match yet, goes to team choice; a match in progress
					// resumes directly.
					if(outer.gameend == 1) outer.state=8;// selection of team game1
					else if(outer.game == 1) outer.state=10; //continue playing game 1
					else outer.state=8; //selection of team game1
				outer.fire=0;
			}else if(outer.fire==1 &&  outer.state==2 && outer.no==2){
			// sumx -120 starts the text just below its window.
			outer.state=3;outer.fire=0;outer.sumx=-120;	//game2play
			}else if(outer.fire==1 &&  outer.state==3 && outer.no==2){
			outer.state=2;outer.fire=0;
			}else if(outer.fire==1 &&  outer.state==2 && outer.no==3){
			outer.state=4;outer.fire=0;outer.sumx=-120;	//how2play
			}else if(outer.fire==1 &&  outer.state==4 && outer.no==3){
			outer.state=2;outer.fire=0;
			}else if(outer.fire==1 &&  outer.state==2 && outer.no==4 && outer.sound==0){
			outer.sound=1;outer.fire=0;			//soundoff
			}else if(outer.fire==1 &&  outer.state==2 && outer.no==4 && outer.sound==1){
			outer.sound=0;outer.fire=0;			//soundon
			}else if(outer.fire==1 &&  outer.state==2 && outer.no==5){
			outer.state=6;outer.fire=0;		//about
			}else if(outer.fire==1 &&  outer.state==6 && outer.no==5){
			outer.state=2;outer.fire=0;		//back to menu
			}else if(outer.fire==1 &&  outer.state==2 && outer.no==6){
			outer.state=7;				//exit
			}else if(outer.fire==1 &&  outer.state==8){
			outer.state=9;outer.fire=0;		//loading
			}else if(outer.fire==1 && outer.state==9){
            outer.state=10; outer.fire = 0;     //start game
      		}
			repaint();
			outer.mt++;
			if(outer.state==3){
				outer.sumx+=2;
				if(outer.sumx>225 && outer.state==3) outer.sumx=-120;
			}
			if(outer.state==4){
				outer.sumx+=2;
				if(outer.sumx>540 && outer.state==4) outer.sumx=-120;
			}

		}
	/**
	 * Only sets fields; transitions wait for scroll1. LEFT and RIGHT wrap the menu item through 1
	 * to 6 in the menu and the team through 1 and 2 in team choice, and a menu move resets mt so
	 * the menu image shows again.
	 */
	public void keyPressed(int keyCode){
	int key=getGameAction(keyCode);

	switch(key){

				case Canvas.UP:
					if(outer.state==3)
					{
						outer.xy--;
						if(outer.xy<=0) outer.xy = 0;
					}
					break;

				case Canvas.DOWN:
					if(outer.state==3)
					{
						outer.xy++;
						if(outer.xy>=1) outer.xy = 1;
					}
					break;
				case Canvas.LEFT:
					if(outer.state==2){
					outer.no--;
					if(outer.no<1)outer.no=6;
					outer.mt=0;
					}
					if(outer.state==8) {
					outer.team--;
					if(outer.team<1) outer.team=2;
					}
					break;
				case Canvas.RIGHT:
					if(outer.state==2){
					outer.no++;
					if(outer.no>6)outer.no=1;
					outer.mt=0;
					}
					if(outer.state==8) {
					outer.team++;
					if(outer.team>2) outer.team=1;
					}
					break;
				case Canvas.FIRE:
					if(outer.fire==0){
						outer.fire=1;
					}
							break;

				default:
							// The raw code -6 acts as FIRE when its game action matches none of
							// the cases above.
							if(keyCode==-6){
							if(outer.fire==0){outer.fire=1;}
							}break;
			}

	}//keypressed
	}//intro
}//class
